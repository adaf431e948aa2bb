/*
 * WebViewClient for popup WebViews that passes each navigation to
 * MainActivity.shouldOverrideNavigation, together with the ObjectRef created for that popup. Page
 * starts are checked as well as main-frame link loads, so a load that skips
 * shouldOverrideUrlLoading is still stopped once it starts.
 */
package app.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.fireadjust.MainActivity;

import kotlin.jvm.internal.Ref;

public final class NavigationWebViewClient extends WebViewClient {
    public final Ref.ObjectRef navigator;
    public final MainActivity activity;
    public final WebView webView;

    public NavigationWebViewClient(Ref.ObjectRef navigator, MainActivity activity, WebView webView) {
        this.navigator = navigator;
        this.activity = activity;
        this.webView = webView;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        MainActivity activity = this.activity;
        // onPageStarted cannot veto a load, so stopLoading halts it when the activity claims the
        // URL.
        if (MainActivity.shouldOverrideNavigation(this.navigator, activity, this.webView, url)) {
            view.stopLoading();
            return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        boolean shouldOverride = false;
        // Subframe requests are never intercepted and load normally.
        if (!request.isForMainFrame()) {
            return shouldOverride;
        } else {
            String url = request.getUrl().toString();
            if (MainActivity.shouldOverrideNavigation(this.navigator, this.activity, this.webView, url)) {
                return true;
            } else {
                return shouldOverride;
            }
        }
    }
}
