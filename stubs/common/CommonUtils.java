// Stand-in for an R8-merged statics class: indexRange = kotlin.ranges.RangesKt.until (logic in rangeutil.Ranges),
// formatDate = Sentry DateUtils.getTimestamp.
package common;

import ranges.IndexRange;

public final class CommonUtils {
    // Sentry DateUtils.getTimestamp.
    public static String formatDate(java.util.Date date) {
        return io.sentry.DateUtils.getTimestamp(date);
    }

    public static IndexRange indexRange(int from, int to) {
        return rangeutil.Ranges.until(from, to);
    }
}
