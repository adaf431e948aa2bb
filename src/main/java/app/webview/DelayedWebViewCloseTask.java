package app.webview;

import android.webkit.WebView;

import com.example.fireadjust.MainActivity;

/**
 * Posted with a delay to tear down a popup WebView. Both modes call destroyWebView on the same
 * view.
 */
public final class DelayedWebViewCloseTask implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final WebView webView;

    public DelayedWebViewCloseTask(MainActivity activity, WebView webView, int i) {
        this.mode = i;
        this.activity = activity;
        this.webView = webView;
    }


    @Override
    public final void run() {
        if (mode == 0) {
            MainActivity owner = activity;
            WebView target = webView;
            int flags = MainActivity.NO_FLAGS;
            owner.destroyWebView(target);
        } else {
            MainActivity owner = activity;
            WebView target = webView;
            int flags = MainActivity.NO_FLAGS;
            owner.destroyWebView(target);
        }
    }
}
