package f6;

/**
 * The app's https rule (an R8 outline of its code, called from AppConfigUtils and DemoConfig): B(scheme) is
 * "https" ignoring case; null is not https.
 */
public final class m_2 {
    public static boolean B(String scheme) {
        return "https".equalsIgnoreCase(scheme);
    }
}
