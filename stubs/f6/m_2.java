// Stand-in for a minified scheme check: B(scheme) = "https".equals(scheme, ignoreCase = true); null is not https.
package f6;

public final class m_2 {
    public static boolean B(String scheme) {
        return "https".equalsIgnoreCase(scheme);
    }
}
