// Stand-in for R8's outlined string concatenations (renamed).
package app.datastore;

public final class StoreUtils {
    public static String concat(String first, String second) {
        return h1.a_2.j(first, second);
    }

    public static String formatPort(int port, String prefix) {
        return prefix + port;
    }

    public static String joinOrigin(String a, String b, String c) {
        return a + b + c;
    }
}
