// Stand-in for androidx.webkit WebViewAssetLoader.PathMatcher (minified name): a = authority, b = path prefix,
// c = handler.
package p1;

import s2.i_2;

public final class a_2 {
    public final String a;
    public final String b;
    public final i_2 c;

    public a_2(String authority, String path, i_2 handler) {
        this.a = authority;
        this.b = path;
        this.c = handler;
    }
}
