/*
 * Gives the app one case-insensitive https check, so HTTPS and Https also pass.
 */
package f6;

/**
 * The app's https rule (called from AppConfigUtils and DemoConfig): isHttps(scheme) is
 * "https" ignoring case; null is not https.
 */
public final class HttpsScheme {
    public static boolean isHttps(String scheme) {
        return "https".equalsIgnoreCase(scheme);
    }
}
