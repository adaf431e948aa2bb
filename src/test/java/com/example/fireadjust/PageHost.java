package com.example.fireadjust;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;

import backend.LocalBackend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import webviewhost.WebViewHost;

/** Test host: the local backend, MainActivity as the launcher starts it, page messages from the H5 origin. */
final class PageHost {
    static final String ORIGIN = "https://localhost:8443";

    LocalBackend backend;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    // What the page received, oldest first: all of it, the events, the replies not yet taken.
    final List<JSONObject> received = new ArrayList<>();
    final List<JSONObject> events = new ArrayList<>();
    private final List<JSONObject> replies = new ArrayList<>();

    /** The backend on the shipped settings' ports: configs (channel to JSON) at the remote-config URL, a DSN for project 1. */
    PageHost backend(Map<String, String> configs) throws Exception {
        LinkedHashSet<Integer> ports = new LinkedHashSet<>(Arrays.asList(8443, 8444));
        backend = new LocalBackend("/health", "/domain-switch").remoteConfig("/remote-config", configs).sentry("1").start(ports, ports);
        return this;
    }

    /** SDK state lives as long as the process; each test starts from none. */
    static void resetSdks() {
        io.sentry.Sentry.close();
        com.google.firebase.analytics.FirebaseAnalytics.instance = null;
        synchronized (apps.AppHandle.LOCK) {
            apps.AppHandle.INSTANCES.clear();
        }
        com.adjust.sdk.Adjust.RECORDS.clear();
    }

    PageHost launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    void relaunch() {
        controller.pause().stop().destroy();
        launch();
    }

    void close() {
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        if (backend != null) {
            backend.stop();
        }
    }

    /** Posts a version 1 main-frame request (requestId = method) and returns its reply. */
    JSONObject call(String method, String payload) throws Exception {
        String message = "{\"version\":1,\"requestId\":\"" + method + "\",\"method\":\"" + method + "\""
                + (payload != null ? ",\"payload\":" + payload : "") + "}";
        post(message, true);
        return reply(method);
    }

    /** Posts text as the page would. */
    void post(String text, boolean mainFrame) throws Exception {
        WebViewHost.postMessage(activity.webView, "AlneVanNative", text, ORIGIN, mainFrame);
    }

    /** Waits (bounded) for the reply to requestId. */
    JSONObject reply(String requestId) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; waitFor(() -> true, 0)) {
            for (JSONObject reply : replies) {
                if (reply.optString("requestId").equals(requestId)) {
                    replies.remove(reply);
                    return reply;
                }
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no reply to " + requestId);
    }

    /** Runs the main looper and collects what the page received until condition holds or the time is up. */
    boolean waitFor(BooleanSupplier condition, long millis) throws Exception {
        long deadline = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (activity != null) {
                for (String text : WebViewHost.takeReplies(activity.webView)) {
                    JSONObject json = new JSONObject(text);
                    received.add(json);
                    if ("event".equals(json.optString("type"))) {
                        events.add(json.getJSONObject("event"));
                    } else {
                        replies.add(json);
                    }
                }
            }
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(10);
        }
    }

    /** The device's network: wifi with or without internet; the registered callbacks are told. */
    void setOnline(boolean online) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = cm.getActiveNetwork();
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        if (online) {
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(network, caps);
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(cm).getNetworkCallbacks())) {
            callback.onCapabilitiesChanged(network, caps);
        }
    }
}
