// Stand-in for kotlin.ranges.IntProgressionIterator (an kotlin.collections.IntIterator; renamed).
package ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class IntIterator implements Iterator {
    public final int step;
    public final int finalElement;
    public boolean hasNextValue;
    public int next;

    public IntIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNextValue = step > 0 ? first <= last : first >= last;
        this.next = this.hasNextValue ? first : last;
    }

    @Override
    public boolean hasNext() {
        return this.hasNextValue;
    }

    public int nextInt() {
        int value = this.next;
        if (value == this.finalElement) {
            if (!this.hasNextValue) {
                throw new NoSuchElementException();
            }
            this.hasNextValue = false;
        } else {
            this.next += this.step;
        }
        return value;
    }

    @Override
    public Object next() {
        return Integer.valueOf(nextInt());
    }
}
