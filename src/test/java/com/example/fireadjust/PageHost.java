/*
 * Test harness that launches MainActivity through Robolectric and plays both the page and the
 * network. WebViewHost.postMessage sends text to the AlneVanNative bridge as the page would, idle
 * drains the main looper and sorts what the page got into received, events and replies, and a
 * static LocalBackend answers on three local ports. The backend and configs are static and outlive
 * one host, so tests must call stopBackend or close, and resetSdks, between runs. call, reply and
 * the awaits all loop over idle, so work the app posts to the main looper only runs while one of
 * them is waiting.
 */
package com.example.fireadjust;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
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
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import webviewhost.WebViewHost;

/** Test host: MainActivity as launched, the local backend, the host's side of the WebView and the page's side of AlneVanNative. */
final class PageHost {
    static final String PRIMARY = "https://localhost:8443";
    static final String SECOND = "https://localhost:8444";
    static final String THIRD = "https://localhost:8445";
    /**
     * Shared by every host in the process until stopBackend.
     */
    static LocalBackend backend;
    /** What the backend answers at the remote-config URL: channel to JSON. */
    static final Map<String, String> configs = new ConcurrentHashMap<>();

    private final Intent intent;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    WebView view;
    // What the page received, oldest first: all of it, the events, the replies not yet taken.
    final List<JSONObject> received = new ArrayList<>();
    /**
     * Holds the inner event objects, not the wrapping messages.
     */
    final List<JSONObject> events = new ArrayList<>();
    /**
     * A reply leaves this list when reply takes it.
     */
    private final List<JSONObject> replies = new ArrayList<>();
    /**
     * Gives ids r0, r1 and on; not reset by relaunch.
     */
    private int nextId;

    /** Launched as the launcher starts it. */
    PageHost() {
        this(launcherIntent());
    }

    /** Launched by intent. */
    PageHost(Intent intent) {
        this.intent = intent;
        launch();
    }

    /** The launcher's intent, from the manifest's launcher entry; fails when there is none. */
    static Intent launcherIntent() {
        Application app = RuntimeEnvironment.getApplication();
        // null when the manifest has no launcher entry.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("no launcher activity in the manifest of " + app.getPackageName());
        }
        return launch;
    }

    private void launch() {
        // setup drives the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        view = activity.webView;
        // So launch-time loads and messages are in before the constructor returns.
        idle();
    }

    void relaunch() {
        // Relaunches with the same intent.
        controller.pause().stop().destroy();
        launch();
    }

    void close() {
        // Skips the teardown when a test already destroyed the activity.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        stopBackend();
    }

    /**
     * Starts the backend on the three configured domains (or sets which answer); the health path answers on up,
     * the remote-config URL from configs, a DSN for project 1.
     */
    static void backend(Integer... up) throws Exception {
        // Created once until stopBackend; later calls only change which ports answer.
        if (backend == null) {
            backend = new LocalBackend("/health", "/domain-switch").remoteConfig("/remote-config", configs).sentry("1")
                    .start(new LinkedHashSet<>(Arrays.asList(8443, 8444, 8445)), new LinkedHashSet<>());
        }
        // With no arguments none of the ports answers the health path.
        backend.setUp(new LinkedHashSet<>(Arrays.asList(up)));
    }

    static void stopBackend() {
        if (backend != null) {
            backend.stop();
        }
        backend = null;
        // So the next test starts with no channels served.
        configs.clear();
    }

    static List<String> requests() {
        List<String> all = new ArrayList<>();
        for (LocalBackend.Request request : backend.received()) {
            all.add(request.toString());
        }
        return all;
    }

    /** SDK state lives as long as the process; each test starts from none. */
    static void resetSdks() {
        io.sentry.Sentry.close();
        com.google.firebase.analytics.FirebaseAnalytics.instance = null;
        // Cleared under AppHandle.LOCK, the lock this list is synchronized on.
        synchronized (apps.AppHandle.LOCK) {
            apps.AppHandle.INSTANCES.clear();
        }
        com.adjust.sdk.Adjust.RECORDS.clear();
    }

    /** The device's network: wifi with or without internet; the registered callbacks are told. */
    static void online(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        // Fresh capabilities each time: offline is wifi without the internet and validated
        // capabilities.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(network, caps);
        // Iterates a copy so a callback that unregisters during the loop cannot break it.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onCapabilitiesChanged(network, caps);
        }
    }

    /** Runs the main looper and collects what the page received. */
    void idle() {
        // Runs only tasks due now; delayed ones need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
        for (String text : WebViewHost.takeReplies(view)) {
            try {
                JSONObject json = new JSONObject(text);
                received.add(json);
                // Events are unwrapped; every other message is kept whole as a reply.
                if ("event".equals(json.optString("type"))) {
                    events.add(json.getJSONObject("event"));
                } else {
                    replies.add(json);
                }
            } catch (Exception e) {
                // Text that is not JSON fails the test and shows the text.
                throw new AssertionError(text, e);
            }
        }
    }

    /** Idles (background work posts to the main looper) until condition holds or the time is up. */
    boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        // Real time passes: each round idles, checks, then sleeps 10 ms; a condition already true
        // returns at once, and false comes only after a check past the deadline.
        for (long deadline = System.currentTimeMillis() + millis; ; Thread.sleep(10)) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
        }
    }

    /** Waits for condition at most 10 s. */
    void await(String what, BooleanSupplier condition) throws InterruptedException {
        if (!waitFor(condition, 10_000)) {
            // Reports the last loaded URL and the backend's requests to explain the timeout.
            throw new AssertionError("timed out waiting for " + what + "; loaded " + loaded()
                    + ", backend " + (backend == null ? null : backend.received()));
        }
    }

    /** Posts text (a byte[] as an ArrayBuffer) as the page on the primary origin would. */
    void post(Object text, boolean mainFrame) throws Exception {
        deliver(text, mainFrame, PRIMARY);
    }

    private void deliver(Object text, boolean mainFrame, String origin) throws Exception {
        // Delivered with the given origin and frame flag; false means the bridge did not take it.
        if (!WebViewHost.postMessage(view, "AlneVanNative", text, origin, mainFrame)) {
            throw new AssertionError("not delivered: " + text);
        }
    }

    /** Posts a version 1 main-frame request (payload omitted if null) and returns its request id. */
    String post(String method, String payload, String origin) throws Exception {
        String id = "r" + nextId++;
        // payload is inserted as raw JSON text, so it must already be valid JSON.
        deliver("{\"version\":1,\"requestId\":\"" + id + "\",\"method\":\"" + method + "\""
                + (payload != null ? ",\"payload\":" + payload : "") + "}", true, origin);
        return id;
    }

    /** Takes the reply to requestId, waiting for it at most 10 s. */
    JSONObject reply(String requestId) throws Exception {
        // The first waiting reply with this id is taken.
        await("reply to " + requestId, () -> pending(requestId) != null);
        JSONObject reply = pending(requestId);
        // Removed so a second wait on the same id waits for a new reply.
        replies.remove(reply);
        return reply;
    }

    private JSONObject pending(String requestId) {
        for (JSONObject reply : replies) {
            // A reply without requestId matches "", which is how replies to unreadable messages
            // are taken.
            if (reply.optString("requestId").equals(requestId)) {
                return reply;
            }
        }
        return null;
    }

    /**
     * Checks once without waiting.
     */
    boolean answered(String requestId) {
        idle();
        return pending(requestId) != null;
    }

    JSONObject call(String method, String payload) throws Exception {
        return reply(post(method, payload, PRIMARY));
    }

    /** The data of an ok reply (fails on an error reply). */
    JSONObject data(String method, String payload) throws Exception {
        JSONObject reply = call(method, payload);
        if (!reply.optBoolean("ok")) {
            throw new AssertionError(method + " -> " + reply);
        }
        return reply.getJSONObject("data");
    }

    /** The error code of a reply ("" if ok). */
    String error(String method, String payload) throws Exception {
        return error(post(method, payload, PRIMARY));
    }

    String error(String requestId) throws Exception {
        JSONObject reply = reply(requestId);
        // "" for an ok reply, else the error code.
        return reply.optBoolean("ok") ? "" : reply.getJSONObject("error").optString("code");
    }

    /** The data of the events of this name received so far. */
    List<JSONObject> events(String name) {
        idle();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject event : events) {
            if (name.equals(event.optString("name"))) {
                found.add(event.optJSONObject("data"));
            }
        }
        return found;
    }

    WebViewClient client() {
        return shadowOf(view).getWebViewClient();
    }

    String loaded() {
        // Only loadUrl changes this; openPage does not, which tells whether the guard moved the
        // page.
        return shadowOf(view).getLastLoadedUrl();
    }

    void awaitLoad(String url) throws InterruptedException {
        await("load of " + url, () -> url.equals(loaded()));
    }

    /** Waits for a request like "GET https://localhost:8443/health" to reach the backend. */
    void awaitRequest(String request) throws InterruptedException {
        // Prefix match, so the query or body after it does not matter.
        await(request, () -> requests().stream().anyMatch(r -> r.startsWith(request)));
    }

    /** Lets the guard's queued work end and its answers reach the main thread. */
    void flushGuard() throws Exception {
        WebDomainGuard guard = activity.alneVanSession.nativeSessionBridge;
        // Waits up to 10 s for a no-op on each of the guard's executors, then runs what they
        // posted to the main looper.
        guard.backgroundExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        guard.remoteExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A link click in the page; true if the app keeps it from the WebView. */
    boolean click(String url) {
        // The request is for the main frame; true means the app handled the URL itself.
        return client().shouldOverrideUrlLoading(view, StartCommand.request(url, true));
    }

    /** A link click in the page that the app lets through; the page then starts loading. */
    void openPage(String url) {
        if (click(url)) {
            throw new AssertionError("not let through: " + url);
        }
        // Stands for the WebView starting the load on its own, as it does when the app lets a
        // click through.
        shadowOf(view).pushEntryToHistory(url);
        client().onPageStarted(view, url, null);
    }

    void loadError(String url, int code) {
        // The error is for the main-frame request, with the given code.
        client().onReceivedError(view, StartCommand.request(url, true), StartCommand.error(code, "net error"));
    }

    /**
     * The user's answer to the permission request the app just made (asserts there is one), through the platform's
     * dispatch, which also ends the request.
     */
    void answerPermissions(boolean grant) {
        // The permission request must be the next activity started for a result.
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        if (asked == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked.intent.getAction())) {
            throw new AssertionError("no permission request");
        }
        String[] permissions = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        int[] results = new int[permissions.length];
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (grant) {
            // Granting also updates the app's permissions so later checks see them; a denial
            // changes nothing there.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        }
        // Reached by reflection because dispatchRequestPermissionsResult is not public; the
        // results Intent carries the names and the answers.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, asked.requestCode), ClassParameter.from(Intent.class,
                        new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results)));
    }

    /** window.open from the page. */
    boolean windowOpen(boolean userGesture) {
        // A WebViewTransport in the message is how a new window is handed back; onCreateWindow
        // returning true means the app handles the popup.
        Message message = Message.obtain(new Handler(Looper.getMainLooper()), 0, view.new WebViewTransport());
        return shadowOf(view).getWebChromeClient().onCreateWindow(view, false, userGesture, message);
    }
}
