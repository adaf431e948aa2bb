package text;

/**
 * The app's https rule under the name AppConfigUtils calls: f6.HttpsScheme.isHttps.
 */
public final class SchemeChecker {
    public static boolean isValidScheme(String scheme) {
        return f6.HttpsScheme.isHttps(scheme);
    }
}
