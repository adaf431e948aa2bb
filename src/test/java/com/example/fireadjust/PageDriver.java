package com.example.fireadjust;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import webviewhost.WebViewHost;

/** Test helper: MainActivity as launched, and the page's side of the AlneVanNative channel. */
final class PageDriver {
    static final String ORIGIN = "https://localhost:8443";

    final ActivityController<MainActivity> controller;
    final MainActivity activity;
    final List<JSONObject> received = new ArrayList<>();
    private int nextId;

    PageDriver(Intent launch) {
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        activity = controller.get();
        idle();
    }

    PageDriver() {
        this(null);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (String reply : WebViewHost.takeReplies(activity.webView)) {
            try {
                received.add(new JSONObject(reply));
            } catch (Exception e) {
                throw new AssertionError(reply, e);
            }
        }
    }

    /** Posts a page message and returns its request id. */
    String post(String method, String payload, String origin) throws Exception {
        String id = "r" + nextId++;
        String message = "{\"version\":1,\"requestId\":\"" + id + "\",\"method\":\"" + method + "\",\"payload\":" + payload + "}";
        if (!WebViewHost.postMessage(activity.webView, "AlneVanNative", message, origin, true)) {
            throw new AssertionError("not delivered: " + message);
        }
        return id;
    }

    /** The reply to an earlier post, waiting for background work up to 10 s; null if none came. */
    JSONObject reply(String id) throws Exception {
        for (long end = System.currentTimeMillis() + 10_000; !answered(id); Thread.sleep(10)) {
            if (System.currentTimeMillis() > end) {
                return null;
            }
        }
        for (JSONObject message : received) {
            if (id.equals(message.optString("requestId", null))) {
                return message;
            }
        }
        return null;
    }

    boolean answered(String id) {
        idle();
        for (JSONObject message : received) {
            if (id.equals(message.optString("requestId", null))) {
                return true;
            }
        }
        return false;
    }

    JSONObject call(String method, String payload) throws Exception {
        return reply(post(method, payload, ORIGIN));
    }

    /** The data of an ok reply (fails on an error reply). */
    JSONObject data(String method, String payload) throws Exception {
        JSONObject reply = call(method, payload);
        if (reply == null || !reply.optBoolean("ok")) {
            throw new AssertionError(method + " -> " + reply);
        }
        return reply.getJSONObject("data");
    }

    /** The error code of a reply ("" if ok). */
    String error(String method, String payload) throws Exception {
        return error(post(method, payload, ORIGIN));
    }

    String error(String id) throws Exception {
        JSONObject reply = reply(id);
        return reply == null ? "no reply" : reply.optBoolean("ok") ? "" : reply.getJSONObject("error").optString("code");
    }

    /** The events of this name received so far (their data objects). */
    List<JSONObject> events(String name) {
        idle();
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject message : received) {
            JSONObject event = message.optJSONObject("event");
            if ("event".equals(message.optString("type")) && event != null && name.equals(event.optString("name"))) {
                found.add(event.optJSONObject("data"));
            }
        }
        return found;
    }
}
