// Stand-in for kotlin.ranges.IntRange / IntProgression (renamed): first..last by step.
package ranges;

import java.util.Iterator;

public class IntRange implements Iterable {
    public final int first;
    public final int last;
    public final int step;

    public IntRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    @Override
    public Iterator iterator() {
        return new IndexIterator(this.first, this.last, this.step);
    }

    @Override
    public String toString() {
        return this.first + ".." + this.last;
    }
}
