// Stand-in for kotlin.ranges.RangesKt.until (renamed): from until to = from..to-1, empty when to <= from.
package rangeutil;

import ranges.IndexRange;

public final class Ranges {
    public static IndexRange until(int from, int to) {
        if (to <= Integer.MIN_VALUE) {
            return new IndexRange(1, 0, 1);
        }
        return new IndexRange(from, to - 1, 1);
    }
}
