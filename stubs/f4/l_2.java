// Stand-in for Play services TaskApiCall.Builder (minified name): c = the remote call, b = method key, a() = build
// (the built call is this builder).
package f4;

public final class l_2 {
    public api.RemoteCall c;
    public int b;

    public static l_2 b() {
        return new l_2();
    }

    public l_2 a() {
        if (c == null) {
            throw new IllegalArgumentException("execute parameter required");
        }
        return this;
    }
}
