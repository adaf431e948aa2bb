// Stand-in for io.sentry.DateUtils: ISO-8601 UTC timestamps as the SDK writes and reads them.
package io.sentry;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    public static String getTimestamp(Date date) {
        return format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(date);
    }

    // Reads an ISO timestamp (with or without millis) or a number of seconds since the epoch.
    public static Date getDateTime(Object value) {
        if (value instanceof Number) {
            return new Date((long) (((Number) value).doubleValue() * 1000));
        }
        String text = value.toString();
        try {
            // Only a Z suffix parses, not offsets like +02:00, and SSS reads .5 as 5 ms, where
            // Sentry reads 500.
            return format(text.contains(".") ? "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" : "yyyy-MM-dd'T'HH:mm:ss'Z'").parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("timestamp is not valid: " + text, e);
        }
    }
}
