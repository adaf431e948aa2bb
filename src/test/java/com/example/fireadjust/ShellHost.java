package com.example.fireadjust;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.auth.WebDomainGuard;

import backend.LocalBackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import webviewhost.WebViewHost;

/** Test helper: MainActivity as the launcher starts it, the local backend, and the host's side of the WebView. */
final class ShellHost {
    static final String PRIMARY = "https://localhost:8443";
    static final String SECOND = "https://localhost:8444";
    static final String THIRD = "https://localhost:8445";
    static LocalBackend backend;

    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final WebView view;
    final List<String> page = new ArrayList<>();

    ShellHost() {
        Application app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        activity = controller.get();
        view = activity.webView;
    }

    /** Starts the backend on the three configured domains (or sets which answer); the health path answers on up. */
    static void backend(Integer... up) throws Exception {
        if (backend == null) {
            backend = new LocalBackend("/health", "/domain-switch").start(new LinkedHashSet<>(Arrays.asList(8443, 8444, 8445)), new LinkedHashSet<>());
        }
        backend.setUp(new LinkedHashSet<>(Arrays.asList(up)));
    }

    static void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
        backend = null;
    }

    /** The default network with or without internet. */
    static void online(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    WebViewClient client() {
        return shadowOf(view).getWebViewClient();
    }

    String loaded() {
        return shadowOf(view).getLastLoadedUrl();
    }

    /** Idles the main looper until cond holds (background work posts to it), at most 10 s. */
    void await(String what, BooleanSupplier cond) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10_000; ; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + "; loaded " + loaded() + ", backend " + backend.received());
            }
        }
    }

    void awaitLoad(String url) throws InterruptedException {
        await("load of " + url, () -> url.equals(loaded()));
    }

    /** Waits for a request like "GET https://localhost:8443/health" to reach the backend. */
    void awaitRequest(String request) throws InterruptedException {
        await(request, () -> requests().stream().anyMatch(r -> r.startsWith(request)));
    }

    static List<String> requests() {
        List<String> all = new ArrayList<>();
        for (LocalBackend.Request request : backend.received()) {
            all.add(request.toString());
        }
        return all;
    }

    /** Lets the guard's queued work end and its answers reach the main thread. */
    void flushGuard() throws Exception {
        WebDomainGuard guard = activity.alneVanSession.nativeSessionBridge;
        guard.backgroundExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        guard.remoteExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A link click in the page that the app lets through; the page then starts loading. */
    void openPage(String url) {
        if (client().shouldOverrideUrlLoading(view, StartCommand.request(url, true))) {
            throw new AssertionError("not let through: " + url);
        }
        shadowOf(view).pushEntryToHistory(url);
        client().onPageStarted(view, url, null);
    }

    boolean click(String url) {
        return client().shouldOverrideUrlLoading(view, StartCommand.request(url, true));
    }

    void error(String url, int code) {
        client().onReceivedError(view, StartCommand.request(url, true), StartCommand.error(code, "net error"));
    }

    /** window.open from the page. */
    boolean windowOpen(boolean userGesture) {
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, view.new WebViewTransport());
        return shadowOf(view).getWebChromeClient().onCreateWindow(view, false, userGesture, message);
    }

    /** A page message through AlneVanNative; waits for its reply. */
    void post(String method) throws Exception {
        String id = "r" + page.size();
        WebViewHost.postMessage(view, "AlneVanNative", "{\"version\":1,\"requestId\":\"" + id + "\",\"method\":\"" + method + "\",\"payload\":{}}", PRIMARY, true);
        await("reply to " + method, () -> received().stream().anyMatch(r -> r.contains("\"requestId\":\"" + id + "\"")));
    }

    /** Everything the page received so far. */
    List<String> received() {
        page.addAll(WebViewHost.takeReplies(view));
        return page;
    }
}
