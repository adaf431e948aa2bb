// Stand-in for kotlin.ranges.IntProgressionIterator (renamed; same iterator as ranges.IntIterator).
package ranges;

public final class IndexIterator extends IntIterator {
    public IndexIterator(int first, int last, int step) {
        super(first, last, step);
    }
}
