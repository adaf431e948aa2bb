/*
 * Builds the single screen at startup. It reads settings.properties into a DemoConfig and derives
 * the domain guard, SDK and sign-in configuration from it. It then sets up a restricted WebView
 * that serves packaged pages from assets and hands everything to an AlneVanWebSession. The first
 * URL loads either at once or after the guard picks a domain on its executor. Popups opened by the
 * page are tracked in runnablesByView with their close task on mainHandler; destroyWebView is
 * their one teardown path, and shouldOverrideNavigation turns a popup's first URL into a main-view
 * load, a browser open or nothing.
 */
package com.example.fireadjust;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.DeferredAction;

import app.auth.AlneVanConfig;
import app.auth.AlneVanWebSession;
import app.auth.AndroidConfig;
import app.auth.DomainSelector;
import app.auth.FirebaseAndroidConfig;
import app.auth.GoogleAuthConfig;
import app.auth.RemoteSdkConfig;
import app.auth.SentryAndroidConfig;
import app.auth.WebDomainGuard;
import app.auth.WebDomainGuardConfig;
import app.messenger.TaggedHolder;
import app.tasks.HostActivity;
import app.webview.DemoConfig;
import app.webview.NavigationDecision;
import app.webview.PageLifecycleWebViewClient;
import app.webview.PopupWebChromeClient;

import io.sentry.android.core.BackgroundJob;

import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import navigation.NavigationPolicy;

import org.json.JSONObject;

import sequences.Task;

/**
 * The shell's one screen: a WebView whose page talks to the app through AlneVanNative.
 */
public class MainActivity extends HostActivity {
    /**
     * Read once in readSettings; if this asset is missing or unreadable the activity cannot start.
     */
    public static final String SETTINGS_ASSET = "settings.properties";

    public AlneVanWebSession alneVanSession;
    public NavigationPolicy navigationPolicy;
    public WebView webView;
    public DemoConfig config;
    // Open popups and the task that closes each after two minutes.
    public final Map<WebView, Runnable> runnablesByView = new LinkedHashMap<>();
    /**
     * Bound to the main looper, so popup close tasks and the resume action run on the UI thread,
     * and removeCallbacks in destroyWebView can cancel a pending close.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Settings are parsed before anything else because every later step reads its domains,
        // URLs and flags from this config.
        DemoConfig config = this.config = readSettings();
        List domains = config.getAllowedDomains();
        // The guard watches the remote H5 domains; without a remote H5 URL the packaged page is
        // shown and there is nothing to guard.
        WebDomainGuardConfig guardConfig = config.normalizeH5Origin() != null
                ? new WebDomainGuardConfig(domains, config.healthCheckPath, config.switchReportPath)
                : null;
        // Firebase, Adjust and Sentry start empty; the remote config supplies their keys.
        AlneVanConfig alneVanConfig = new AlneVanConfig(
                new FirebaseAndroidConfig(null, null, null, null, 15),
                new AndroidConfig(null, null, 3),
                new SentryAndroidConfig(null, null, null, 0.0, 0.0, false, 63),
                new RemoteSdkConfig(config.remoteSdkConfigUrl, config.distributionChannel, 0),
                new LinkedHashMap(),
                false,
                guardConfig,
                new GoogleAuthConfig(config.googleWebClientId, new LinkedHashSet(domains), config.allowAnyHttpsOrigin));

        // The WebView is built in code and kept in the webView field for back navigation and
        // onDestroy.
        WebView webView = this.webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // File and content URLs are refused and mixed content is never loaded, so packaged pages
        // arrive only through the https asset mount below.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Multiple windows plus automatic window opening make window.open create popups through
        // the chrome client instead of replacing the main page.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        setContentView(webView);
        // Packaged pages: https://appassets.androidplatform.net/assets/... from the APK's assets.
        ArrayList mounts = new ArrayList();
        mounts.add(new p1.a_2(NavigationPolicy.ASSETS_HOST, "/assets/", new s2.i_2(this)));
        webView.setWebViewClient(new PageLifecycleWebViewClient(new io.sentry.b2_2(mounts), this));
        webView.setWebChromeClient(new PopupWebChromeClient(this, 1));

        // The session must exist before the navigation policy, because the policy takes the
        // session's guard, which is null-checked below.
        AlneVanWebSession session = alneVanSession = new AlneVanWebSession(this, webView, alneVanConfig);
        WebDomainGuard guard = session.nativeSessionBridge;
        navigationPolicy = new NavigationPolicy(domains, config.allowAnyHttpsOrigin, guard);
        // Before the first load this only queues a tapped notification's path.
        session.handleNotificationIntent(getIntent());
        // The same resolved URL serves both paths; with a guard only its path, query and fragment
        // are kept and the guard picks the host.
        String url = config.resolveRemoteH5Url();
        // With a guard, domain resolution runs on its background executor because it may block.
        // The empty set excludes no origins, and the result returns on the main thread to the Task
        // callback.
        if (guard != null) {
            // The first URL goes through the guard's choice of domain (Task kind 4 loads it).
            guard.backgroundExecutor.execute(new BackgroundJob(guard, entryPathOf(url), Collections.emptySet(), new Task(4, this), 3));
        } else {
            // Without a guard the resolved URL is loaded directly as the cold start URL.
            session.loadColdStartUrl(url);
        }
    }

    // Path, query and fragment of a URL; "/" when it has no path.
    public static String entryPathOf(String url) {
        // URI.create throws IllegalArgumentException on malformed input. For path /a/b, query q=1
        // and fragment top the result is /a/b?q=1#top; with no path it is /. Raw forms keep
        // percent-escapes as written.
        URI uri = URI.create(url);
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        String query = uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "";
        String fragment = uri.getRawFragment() != null ? "#" + uri.getRawFragment() : "";
        return path + query + fragment;
    }

    /**
     * Missing keys fall back to defaults: most become empty strings, healthCheckPath becomes
     * /health and distributionChannel becomes default. allowAnyHttpsOrigin is true only for the
     * text true, in any letter case.
     */
    public final DemoConfig readSettings() {
        Properties p = new Properties();
        try (InputStream in = getAssets().open(SETTINGS_ASSET)) {
            p.load(in);
        } catch (Exception e) {
            // Any read failure is rethrown unchecked with the asset name, so onCreate fails rather
            // than running without settings.
            throw new IllegalStateException("Cannot read " + SETTINGS_ASSET, e);
        }
        return new DemoConfig(p.getProperty("remoteH5Url", ""), p.getProperty("allowedDomains", ""), p.getProperty("healthCheckPath", "/health"),
                p.getProperty("switchReportPath", ""), p.getProperty("remoteSdkConfigUrl", ""), p.getProperty("distributionChannel", "default"),
                p.getProperty("googleWebClientId", ""), Boolean.parseBoolean(p.getProperty("allowAnyHttpsOrigin", "false")),
                p.getProperty("packagedH5Domains", ""));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        alneVanSession.handleNotificationIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The resume work is posted rather than run inline, so it executes after onResume and the
        // current main-thread message finish.
        mainHandler.post(new DeferredAction(22, this));
    }

    @Override
    public void onBackPressed() {
        TaggedHolder events = alneVanSession.bridgeController.events;
        // A page that subscribed to back presses handles them itself.
        if (alneVanSession.bridgeController.backPressedSubscribed) {
            events.logEvent("backPressed", new JSONObject());
        } else if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Iterates over a copy because destroyWebView removes each popup from runnablesByView.
        // Popups go before the session because destroyWebView still uses alneVanSession.
        for (WebView popup : new ArrayList<>(runnablesByView.keySet())) {
            destroyWebView(popup);
        }
        // The null checks cover an onCreate that failed before the session or WebView was
        // assigned.
        if (alneVanSession != null) {
            alneVanSession.destroy();
        }
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    public final void destroyWebView(WebView popup) {
        // The map entry acts as ownership: removing it before any teardown means a second call
        // finds nothing to do.
        Runnable closeTask = runnablesByView.remove(popup);
        // Closed already (window.close, the two-minute task and a redirect can all ask).
        if (closeTask == null) {
            return;
        }
        // Cancels the two-minute close task so it cannot fire for an already destroyed popup.
        mainHandler.removeCallbacks(closeTask);
        // Loading is stopped and the view detached from its parent before destroy is called.
        popup.stopLoading();
        ViewParent parent = popup.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(popup);
        }
        popup.destroy();
        // Domain switching stays off while any popup is open.
        DomainSelector navState = alneVanSession.navState;
        // The decrement stops at zero, so extra closes cannot push failureCount negative.
        if (navState.failureCount > 0) {
            navState.failureCount--;
        }
        alneVanSession.scheduleResumeReload(0L);
    }

    public final void openInExternalBrowser(String url) {
        alneVanSession.networkMonitor.openExternalUrl(url);
    }

    // A popup's first real URL is decided here and the popup closed: in-shell URLs load in the
    // main view, others open in the browser or are dropped.
    public static boolean shouldOverrideNavigation(kotlin.jvm.internal.Ref.ObjectRef navigator, MainActivity activity, WebView popup, String url) {
        // Returning false for a null or about:blank URL lets the popup keep loading its blank
        // start page without using up its one decision.
        if (url == null || url.equals("about:blank")) {
            return false;
        }
        // navigator holds the popup's first real URL; once it is set, every later navigation in
        // this popup is blocked.
        if (navigator.element != null) {
            return true;
        }
        navigator.element = url;
        NavigationDecision decision = activity.navigationPolicy.decide(url, true, true);
        // Any decision other than IN_SHELL and IN_BROWSER falls through, so the URL is dropped and
        // only the popup is closed.
        if (decision == NavigationDecision.IN_SHELL) {
            activity.alneVanSession.loadInShell(url);
        } else if (decision == NavigationDecision.IN_BROWSER) {
            activity.openInExternalBrowser(url);
        }
        // The popup is destroyed on every path, so it never shows content itself; returning true
        // stops its own navigation.
        activity.destroyWebView(popup);
        return true;
    }
}
