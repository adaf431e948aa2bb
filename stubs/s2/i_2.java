// Stand-in for androidx.webkit WebViewAssetLoader.AssetsPathHandler (minified name): m = its asset helper.
package s2;

import android.content.Context;

import q1.g_2;

public final class i_2 {
    public final g_2 m;

    public i_2(Context context) {
        this.m = new g_2(context);
    }
}
