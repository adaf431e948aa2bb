/*
 * WebViewClient that feeds page lifecycle and load errors into the activity's AlneVanWebSession,
 * serves requests on mounted asset paths, and routes link loads through the activity's
 * NavigationPolicy. shouldOverrideUrlLoading records a main-frame URL and method as
 * session.pendingSession. onPageStarted compares the started URL with that pair or
 * session.currentUrl to mark the load expected, clears both, then resets navState and the per-page
 * bridge, notification and credential state. onPageCommitVisible and onPageFinished record
 * progress only for URLs same-origin with navState. Session callbacks throw if alneVanSession is
 * still null.
 */
package app.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.CancellationSignal;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.NoWhenBranchMatchedException;

import com.example.fireadjust.MainActivity;

import io.sentry.b2_2;
import io.sentry.BridgeController;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import s2.i_2;

import app.messenger.TaggedHolder;

import app.auth.CredentialManagerBridge;
import app.auth.DomainSelector;
import app.auth.AlneVanWebSession;
import app.auth.RetryFlags;
import app.auth.SystemBridge;
import app.auth.WebDomainGuard;

import app.requests.RequestHolder;

import sequences.Task;

import navigation.NavigationPolicy;

public final class PageLifecycleWebViewClient extends WebViewClient {
    /**
     * shouldInterceptRequest scans this loader's mounts in order and the first match serves the
     * request.
     */
    public final b2_2 assetLoader;
    public final MainActivity activity;

    public PageLifecycleWebViewClient(b2_2 loader, MainActivity activity) {
        this.assetLoader = loader;
        this.activity = activity;
    }

    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        AlneVanWebSession session = this.activity.alneVanSession;
        if (session != null) {
            session.checkNotDestroyed();
            DomainSelector navState = session.navState;
            if (navState.isSameOrigin(url)) {
                session.cancelPendingTimeout();
                if (navState.isSameOrigin(url)) {
                    navState.pageStarted = true;
                }
            }

        } else {
            y5.g_2.c("alneVanSession");
            throw null;
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        AlneVanWebSession session = this.activity.alneVanSession;
        if (session == null) {
            y5.g_2.c("alneVanSession");
            throw null;
        }
        session.checkNotDestroyed();
        DomainSelector navState = session.navState;
        if (navState.isSameOrigin(url)) {
            session.cancelPendingTimeout();
            if (navState.isSameOrigin(url)) {
                navState.pageFinished = true;
                if (!navState.inFlight && !navState.needsReset) {
                    navState.excludedOrigins.clear();
                }
            }
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        AlneVanWebSession session = this.activity.alneVanSession;
        if (session == null) {
            y5.g_2.c("alneVanSession");
            throw null;
        }

        // Every new page first cancels the previous page's timeout and delayed work.
        session.checkNotDestroyed();
        session.cancelPendingTimeout();
        session.cancelDelayed();
        session.pendingLinkPath = null;
        boolean expected = false;

        // The load counts as expected when it matches a navigation this client let through.
        if (url.equals(session.currentUrl)) {
            expected = true;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(session.pendingSession, new kotlin.Pair(url, "GET"))) {
            expected = true;
        }

        session.active = expected;
        // Both markers are cleared on every start, matched or not, so a later start counts as
        // expected only if one of them is set again.
        session.currentUrl = null;
        session.pendingSession = null;
        DomainSelector navState = session.navState;
        WebDomainGuard guard = session.nativeSessionBridge;
        boolean trusted = false;

        if (guard != null) {
            // Without a nativeSessionBridge the page is never treated as trusted.
            trusted = guard.isTrustedDomain(url);
        }

        // navState is rebuilt for the new URL: generation goes up by one and every progress flag
        // starts false.
        navState.generation = navState.generation + 1L;
        navState.lastAttempt = null;
        navState.entryPath = url;
        navState.active = trusted;
        navState.inFlight = false;
        navState.pageStarted = false;
        navState.pageFinished = false;
        // Set only for an expected load on a trusted domain; trusted true with expected false
        // gives false.
        navState.needsReset = trusted && expected;
        // Only expected loads on a trusted domain arm the load timeout that the same-origin commit
        // and finish callbacks cancel.
        if (expected) {
            WebDomainGuard guardPath = session.nativeSessionBridge;
            if (guardPath != null) {
                boolean isTrusted = guardPath.isTrustedDomain(url);

                if (isTrusted) {
                    session.pendingLinkPath = url;
                    session.scheduleResumeReload(0L);
                    session.scheduleLoadTimeout(url);
                }

            }
        }

        BridgeController controller = session.bridgeController;
        // The back-press subscription flag is reset for the new page.
        controller.backPressedSubscribed = false;
        TaggedHolder eventsHolder = controller.events;
        // The controller's secondary value is cleared under the holder's own lock.
        synchronized (eventsHolder) {
            eventsHolder.secondary = null;
        }

        SystemBridge monitor = session.networkMonitor;
        RetryFlags promptState = monitor.promptState;
        // Both notification prompt flags are reset for the new page.
        promptState.first = false;
        promptState.second = false;
        TaggedHolder subscriptions = monitor.subscriptions;
        Set events = kotlin.collections.SetsKt.setOf(
            new String[]{"notificationPromptRequested", "notificationPromptDismissed", "appResumed"}
        );
        // The subscription queue is changed only while holding its holder's lock, as with the
        // events holder above.
        synchronized (subscriptions) {
            n5.j_2.G((kotlin.collections.ArrayDeque) subscriptions.primary, new Task(6, events));
        }

        // Cancel any credential request still pending from the previous page.
        CredentialManagerBridge pageLoader = session.pageLoader;
        pageLoader.credentialState.secondary = null;
        RequestHolder pending = pageLoader.pendingRequest;
        pageLoader.pendingRequest = null;
        // A pending request with no scheduled timeout still has its cancellation signal cancelled.
        if (pending != null) {
            Runnable timeout = (Runnable) pending.scheduledTask;
            if (timeout != null) {
                pageLoader.handler.removeCallbacks(timeout);
            }
            ((CancellationSignal) pending.cancellationSignal).cancel();
        }
        super.onPageStarted(view, url, favicon);

    }


    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        AlneVanWebSession session = this.activity.alneVanSession;
        if (session == null) {
            y5.g_2.c("alneVanSession");
            throw null;
        }

        String url = request.getUrl().toString();
        boolean isMainFrame = request.isForMainFrame();
        String method = request.getMethod();
        int code = error.getErrorCode();
        AlneVanWebSession.loadIfAllowed(session, url, isMainFrame, method, code, null, 48);
    }

    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse error) {
        AlneVanWebSession session = this.activity.alneVanSession;
        if (session == null) {
            y5.g_2.c("alneVanSession");
            throw null;
        }

        String url = request.getUrl().toString();
        boolean isMainFrame = request.isForMainFrame();
        String method = request.getMethod();
        int statusCode = error.getStatusCode();
        // Counterpart of onReceivedError: the error code argument is null and the HTTP status is
        // filled in.
        AlneVanWebSession.loadIfAllowed(session, url, isMainFrame, method, null, statusCode, 40);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancel runs before the session check, so the load is refused even when alneVanSession is
        // null and the method then throws.
        handler.cancel();
        AlneVanWebSession session = this.activity.alneVanSession;
        if (session == null) {
            y5.g_2.c("alneVanSession");
            throw null;
        }

        String url = error.getUrl();
        // Reported as a main-frame failure with no method, whichever resource hit the SSL error,
        // since SslError carries only a URL.
        AlneVanWebSession.loadIfAllowed(session, url, true, null, -11, null, 48);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();

        ArrayList mounts = this.assetLoader.a;
        for (Object item : mounts) {
            p1.a_2 mount = (p1.a_2) item;
            String prefix = mount.b;
            // Only HTTPS requests on the mount's authority and path prefix are served from assets.
            i_2 route = null;
            String scheme = url.getScheme();
            if (!scheme.equals("http") && (scheme.equals("http") || scheme.equals("https"))) {
                if (url.getAuthority().equals(mount.a) && url.getPath().startsWith(prefix)) {
                    route = mount.c;
                }
            }

            if (route != null) {
                // Strips the mount prefix; e.g. prefix "/assets/" and path
                // "/assets/web/index.html" leave "web/index.html".
                String path = url.getPath().replaceFirst(prefix, "");
                try {
                    q1.g_2 assetHelper = route.m;
                    // A leading slash is dropped before opening, e.g. "/web/x.js" becomes
                    // "web/x.js"; a lone "/" is kept.
                    String assetFilePath = path.length() > 1 && path.charAt(0) == '/' ? path.substring(1) : path;
                    InputStream input = ((MainActivity) assetHelper.m).getAssets().open(assetFilePath, 2);

                    // .svgz files are gzip-compressed SVG, so the stream is wrapped to serve the
                    // decompressed content.
                    if (assetFilePath.endsWith(".svgz")) {
                        input = new GZIPInputStream(input);
                    }
                    return new WebResourceResponse(q1.g_2.m(path), null, input);
                } catch (IOException e) {
                    Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
                    return new WebResourceResponse(null, null, null);
                }
            }
        }


        return null;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

        MainActivity activity = this.activity;
        NavigationPolicy policy = activity.navigationPolicy;
        if (policy == null) {
            y5.g_2.c("navigationPolicy");
            throw null;
        }
        String url = request.getUrl().toString();

        int nav = policy.decide(url, request.isForMainFrame(), false).ordinal();
        if (nav != 0) {
            if (nav != 1) {
                if (nav != 2) {
                    // Reached only if NavigationDecision gains a constant with no branch here.
                    throw new NoWhenBranchMatchedException();
                }

                return true;
            }

            String external = request.getUrl().toString();
            activity.openInExternalBrowser(external);

            return true;
        }

        // Only main-frame loads kept in the WebView are recorded: resetState runs first, then
        // pendingSession is set so onPageStarted can recognize this URL and method.
        if (request.isForMainFrame()) {

            AlneVanWebSession session = activity.alneVanSession;
            if (session == null) {
                y5.g_2.c("alneVanSession");
                throw null;
            }
            String main_url = request.getUrl().toString();
            String method = request.getMethod();
            session.checkNotDestroyed();
            session.resetState();
            session.pendingSession = new kotlin.Pair(main_url, method);
        }
        return false;


    }
}
