/*
 * WebChromeClient used in two modes: mode 1 handles new-window requests by creating a fresh popup
 * WebView, and mode 0 is set on each popup so its close request destroys it through the activity.
 * Each popup is put in activity.runnablesByView with a DelayedWebViewCloseTask posted on
 * mainHandler, and the size of that map is checked before any popup opens. Opening a popup also
 * cancels the session's pending timeout and delayed work, increments navState.failureCount and
 * resets navState.
 */
package app.webview;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.example.fireadjust.MainActivity;

import app.auth.DomainSelector;
import app.auth.AlneVanWebSession;

public final class PopupWebChromeClient extends WebChromeClient {
    public final int mode;
    public final MainActivity activity;

    /**
     * Only mode values 0 and 1 change behaviour; for any other value both callbacks defer to
     * WebChromeClient.
     */
    public PopupWebChromeClient(MainActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public void onCloseWindow(WebView window) {
        if (this.mode == 0) {
            this.activity.destroyWebView(window);
            return;
        }

        super.onCloseWindow(window);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message message) {
        WebView.WebViewTransport transport;
        MainActivity activity;
        WebView newWebView;
        if (this.mode == 1) {
            activity = this.activity;
            // Popups are only opened on a user gesture and at most four at a time.
            if (!isUserGesture || activity.runnablesByView.size() >= 4) {
                return false;
            }

            Object obj = message.obj;
            transport = null;
            // If message.obj is not a WebViewTransport the request is declined with false and no
            // session state is touched.
            if (obj instanceof WebView.WebViewTransport) {
                transport = (WebView.WebViewTransport) obj;
            }


            if (transport != null) {
                AlneVanWebSession session = activity.alneVanSession;
                if (session == null) {
                    y5.g_2.c("alneVanSession");
                    throw null;
                }
                session.checkNotDestroyed();
                session.cancelPendingTimeout();
                session.cancelDelayed();
                DomainSelector navState = session.navState;
                navState.failureCount++;
                navState.reset();

                newWebView = new WebView(activity);
                newWebView.getSettings().setJavaScriptEnabled(true);
                newWebView.getSettings().setDomStorageEnabled(true);
                newWebView.getSettings().setAllowFileAccess(false);
                newWebView.getSettings().setAllowContentAccess(false);
                WebSettings settings = newWebView.getSettings();
                WebView mainWebView = activity.webView;
                if (mainWebView == null) {
                    y5.g_2.c("webView");
                    throw null;
                }

                // Mixed content mode is copied from the activity's WebView, which must already be
                // set or this throws.
                settings.setMixedContentMode(mainWebView.getSettings().getMixedContentMode());
                kotlin.jvm.internal.Ref.ObjectRef navigator = new kotlin.jvm.internal.Ref.ObjectRef();
                // Each popup gets a new ObjectRef that no other popup shares.
                newWebView.setWebViewClient(new NavigationWebViewClient(navigator, activity, newWebView));
                // The mode 0 chrome client lets the popup's own close request destroy it.
                newWebView.setWebChromeClient(new PopupWebChromeClient(activity, 0));
                // The popup is closed automatically after two minutes.
                DelayedWebViewCloseTask task = new DelayedWebViewCloseTask(activity, newWebView, 0);
                // Registering before returning means the size check above counts this popup at
                // once.
                activity.runnablesByView.put(newWebView, task);
                activity.mainHandler.postDelayed(task, 120000L);
                // The transport must hold the new WebView before sendToTarget delivers the message
                // back to WebView.
                transport.setWebView(newWebView);
                message.sendToTarget();
                return true;
            }
        } else {
            return super.onCreateWindow(view, isDialog, isUserGesture, message);
        }
        return false;
    }
}
