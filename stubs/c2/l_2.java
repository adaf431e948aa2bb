// Stand-in for io.sentry.transport.RateLimiter (minified, repackaged): remembers until when the server asked the
// client to hold back (429 with Retry-After or X-Sentry-Rate-Limits).
package c2;

public final class l_2 {
    private volatile long limitedUntilMillis;

    public void updateRetryAfterLimits(String rateLimitsHeader, String retryAfterHeader, int statusCode) {
        long seconds = 0;
        if (rateLimitsHeader != null && !rateLimitsHeader.isEmpty()) {
            // "retry_after:categories:scope..." entries separated by commas: the longest one wins.
            for (String limit : rateLimitsHeader.split(",")) {
                // Ignores the categories part, so any limit holds back all sends, whereas Sentry's
                // RateLimiter limits only the listed categories.
                seconds = Math.max(seconds, parseSeconds(limit.trim().split(":")[0]));
            }
        } else if (statusCode == 429) {
            seconds = retryAfterHeader == null ? 60 : parseSeconds(retryAfterHeader.trim());
        }
        if (seconds > 0) {
            limitedUntilMillis = Math.max(limitedUntilMillis, System.currentTimeMillis() + seconds * 1000);
        }
    }

    private static long parseSeconds(String text) {
        try {
            return (long) Math.ceil(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            return 60;
        }
    }

    public boolean isActive() {
        return System.currentTimeMillis() < limitedUntilMillis;
    }
}
