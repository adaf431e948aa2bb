// Stand-in for androidx.webkit WebViewCompat's per-WebView provider-adapter cache (minified name).
package app.webview;

import java.util.WeakHashMap;

public final class WebViewRegistry {
    public static final WeakHashMap adapters = new WeakHashMap();
}
