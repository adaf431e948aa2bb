// Stand-in for an R8-merged statics class: formatDate = Sentry DateUtils.getTimestamp.
package common;

public final class CommonUtils {
    // Sentry DateUtils.getTimestamp.
    public static String formatDate(java.util.Date date) {
        return io.sentry.DateUtils.getTimestamp(date);
    }
}
