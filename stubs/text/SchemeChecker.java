// Stand-in for the scheme check f6.m_2.B (renamed).
package text;

public final class SchemeChecker {
    public static boolean isValidScheme(String scheme) {
        return f6.m_2.B(scheme);
    }
}
