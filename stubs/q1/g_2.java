// Stand-in for androidx.webkit AssetHelper (minified name): m = the context whose assets are served; static m(path)
// = guessMimeType, the first commit's WebBridgeDispatcher.guessMimeType.
package q1;

import android.content.Context;

import app.bridge2.WebBridgeDispatcher;

public final class g_2 {
    public final Context m;

    public g_2(Context context) {
        this.m = context;
    }

    public static String m(String path) {
        return WebBridgeDispatcher.guessMimeType(path);
    }
}
