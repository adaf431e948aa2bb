// Stand-in for kotlin.ranges.IntRange (renamed; same range as ranges.IntRange).
package ranges;

public final class IndexRange extends IntRange {
    public IndexRange(int first, int last, int step) {
        super(first, last, step);
    }
}
