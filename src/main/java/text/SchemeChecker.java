package text;

/**
 * The app's https rule under the name AppConfigUtils calls: f6.m_2.B.
 */
public final class SchemeChecker {
    public static boolean isValidScheme(String scheme) {
        return f6.m_2.B(scheme);
    }
}
