/*
 * Runnable that tears down a WebView through the activity's destroyWebView once it runs;
 * PopupWebChromeClient posts one per popup and records it in runnablesByView.
 */
package app.webview;

import android.webkit.WebView;

import com.example.fireadjust.MainActivity;

public final class DelayedWebViewCloseTask implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final WebView webView;

    public DelayedWebViewCloseTask(MainActivity activity, WebView webView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.webView = webView;
    }


    @Override
    public final void run() {
        // Both mode values end in the same destroyWebView call.
        if (mode == 0) {
            activity.destroyWebView(webView);
        } else {
            activity.destroyWebView(webView);
        }
    }
}
