/*
 * Plays a scripted session of MainActivity under Robolectric. run reads the script file line by
 * line and looks each action up in ACTIONS; unless the action is in BEFORE_LAUNCH, it first
 * launches the activity, then prints the action, runs it and calls settle. settle idles the main
 * looper and polls every Probe until nothing new appears for 100 ms and no other thread is running
 * app, Sentry or backend code. Each probe keeps its own mark of what it already printed, so every
 * record appears once. All output goes through emit, one JSON line with an event field each.
 * Actions and probes share the controller, activity, backend, settings and currentUrl.
 */
package com.example.fireadjust;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import backend.LocalBackend;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import webviewhost.WebViewHost;

/**
 * The start command: launches MainActivity as the launcher would, under Robolectric, with the local
 * backend stand-in, and plays a script (one JSON action a line, e.g. {"action":"error","code":-2}),
 * doing the host's part. It prints one JSON line per thing the app does: each URL a WebView loads and
 * what its client served for it, each intent started, each reply or event the page receives, each
 * request the backend records, what the services' stand-ins were asked, the app's log lines.
 *
 *   mvn -q test -Dtest=StartCommand -Dscript=FILE [-Dout=FILE]
 *
 * Actions take effect in order; the activity is launched before the first action that needs it
 * ("backend" and "launch" may come first). To add an action, put it in ACTIONS; to print a new
 * kind of output, add a Probe to PROBES.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = StartCommand.RecordingWebView.class)
public class StartCommand {
    /**
     * Gets the host and the whole parsed line, action field included. An exception ends the run,
     * and run's finally block still tears down the activity and stops the backend.
     */
    public interface Action {
        void run(StartCommand host, JSONObject args) throws Exception;
    }

    /** Looks for new output after each step; emits it and returns true when there was some. */
    public interface Probe {
        /**
         * Every probe is polled in every settle round, so each one must remember what it has
         * already printed.
         */
        boolean poll(StartCommand host) throws Exception;
    }

    /**
     * Keyed by the script's action name and filled once in the static block. Insertion order is
     * kept, so the unknown-action error lists names in registration order.
     */
    public static final Map<String, Action> ACTIONS = new LinkedHashMap<>();
    /**
     * Polled in list order. The backend probe is inserted at index 0, so server lines come before
     * the outcomes they cause.
     */
    public static final List<Probe> PROBES = new ArrayList<>();
    // Actions that may run before the launch.
    public static final Set<String> BEFORE_LAUNCH = new LinkedHashSet<>();

    /**
     * Null until the first launch. launch replaces it, and so does tap when no live activity
     * exists.
     */
    public ActivityController<MainActivity> controller;
    public MainActivity activity;
    public LocalBackend backend;
    /**
     * Loaded from MainActivity.SETTINGS_ASSET at the start of run. domainPorts and startBackend
     * read it, so it must be loaded before the first backend start.
     */
    public Properties settings;
    // The page the main WebView shows or is loading: the default URL of the page-load actions.
    public String currentUrl;
    public PrintStream out = System.out;
    // What the "backend" action serves besides the health and switch paths: remote configs by channel, Sentry project.
    public final Map<String, String> configs = new LinkedHashMap<>();
    public String sentryProject;
    /**
     * The popup count printed last; a popups line appears only when the size of runnablesByView
     * differs from it.
     */
    private int knownPopups;
    /**
     * Never reset, so the finishing line is printed at most once per run, even across relaunches.
     */
    private boolean finishingShown;
    // The notifications printed so far (by identity) and the one posted last.
    private final Set<android.app.Notification> seenNotifications = Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    private android.app.Notification lastPosted;
    // How much of the log and of the stand-ins' records has been printed.
    private int knownLogs;
    /**
     * Index into Adjust.RECORDS up to which calls have been printed.
     */
    private int knownAdjust;
    /**
     * Index into the events list of the analytics instance; reset to 0 when a different
     * FirebaseAnalytics instance appears.
     */
    private int knownEvents;
    /**
     * The FirebaseAnalytics instance the two counters below refer to.
     */
    private Object knownAnalytics;
    /**
     * Null means nothing has been printed yet for this instance, so its first non-null setting is
     * always printed.
     */
    private Boolean knownCollection;

    /** A WebView whose loads are recorded, in order, repeats included. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Shared by every WebView and thread, hence synchronized; the load probe drains it from
         * the head.
         */
        public static final List<Object[]> LOADS = Collections.synchronizedList(new ArrayList<>());
        @RealObject
        WebView view;

        /**
         * Records the view together with the URL before delegating, so the load probe can tell the
         * main WebView from popups.
         */
        @Override
        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            LOADS.add(new Object[]{view, url});
            super.loadUrl(url, headers);
            // A load is a history entry, as in the real WebView.
            pushEntryToHistory(url);
        }
    }

    static {
        // Only these names may run before the launch; run launches the activity before any other
        // action.
        BEFORE_LAUNCH.add("backend");
        BEFORE_LAUNCH.add("launch");
        BEFORE_LAUNCH.add("network");
        // The device's network: {"online":false} takes internet away, {"online":true} gives it back.
        ACTIONS.put("network", (host, a) -> host.setOnline(a.optBoolean("online", true)));
        ACTIONS.put("launch", (host, a) -> host.launch(a.optJSONObject("extras")));
        // {"up":[8444]}: the ports whose health path answers. {"configs":{"default":{..config..}}} serves a remote
        // config per channel at the settings' remoteSdkConfigUrl; {"sentry":"1"} the envelope endpoint of the DSN
        // https://KEY@localhost:PORT/1. Both are kept until a later "backend" line names them again.
        ACTIONS.put("backend", (host, a) -> {
            // A configs key replaces the whole table. A line without it keeps the channels set by
            // an earlier line.
            JSONObject configs = a.optJSONObject("configs");
            if (configs != null) {
                host.configs.clear();
                // JSONObject.keys returns an Iterator; the method reference adapts it to a
                // for-each loop.
                for (String channel : (Iterable<String>) configs::keys) {
                    // Each channel's config is stored as its JSON text, whatever its JSON type.
                    host.configs.put(channel, String.valueOf(configs.get(channel)));
                }
            }
            // An explicit null turns the envelope endpoint off; a missing key keeps the earlier
            // project.
            if (a.has("sentry")) {
                host.sentryProject = a.isNull("sentry") ? null : a.getString("sentry");
            }
            // Without an up list, every configured port answers its health path.
            host.startBackend(host.ports(a.optJSONArray("up"), true));
        });
        // Page-load outcomes of the main WebView, for "url" (default: the current page).
        ACTIONS.put("started", (host, a) -> host.client().onPageStarted(host.main(), host.url(a), null));
        ACTIONS.put("committed", (host, a) -> host.client().onPageCommitVisible(host.main(), host.url(a)));
        ACTIONS.put("finished", (host, a) -> host.client().onPageFinished(host.main(), host.url(a)));
        // Calls the three callbacks in WebView order for one URL: started, commit visible,
        // finished.
        ACTIONS.put("loaded", (host, a) -> {
            String url = host.url(a);
            host.client().onPageStarted(host.main(), url, null);
            host.client().onPageCommitVisible(host.main(), url);
            host.client().onPageFinished(host.main(), url);
        });
        // mainFrame defaults to true and description to net error; code is required.
        ACTIONS.put("error", (host, a) -> host.client().onReceivedError(host.main(), request(host.url(a), a.optBoolean("mainFrame", true)),
                error(a.getInt("code"), a.optString("description", "net error"))));
        // The response has the given status, an empty body and a reason that defaults to Error.
        ACTIONS.put("http", (host, a) -> host.client().onReceivedHttpError(host.main(), request(host.url(a), a.optBoolean("mainFrame", true)),
                new WebResourceResponse("text/html", "utf-8", a.getInt("status"), a.optString("reason", "Error"), new HashMap<>(),
                        new ByteArrayInputStream(new byte[0]))));
        // The handler is built by reflection. The certificate has issuer and subject CN=page and
        // is dated now, and the error type defaults to SSL_UNTRUSTED.
        ACTIONS.put("ssl", (host, a) -> host.client().onReceivedSslError(host.main(),
                ReflectionHelpers.callConstructor(SslErrorHandler.class),
                new SslError(a.optInt("error", SslError.SSL_UNTRUSTED), new SslCertificate("CN=page", "CN=page", new Date(), new Date()), host.url(a))));
        // Time passing on the main looper (timers, delayed checks).
        ACTIONS.put("wait", (host, a) -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(a.getLong("ms"))));
        // click requires url. open defaults to an empty URL, which makes the popup handler skip
        // navigation, and userGesture defaults to true.
        ACTIONS.put("click", (host, a) -> host.click(a.getString("url"), a.optBoolean("mainFrame", true)));
        ACTIONS.put("open", (host, a) -> host.windowOpen(a.optString("url", ""), a.optBoolean("userGesture", true)));
        // Index -1 closes the last popup in runnablesByView's key order.
        ACTIONS.put("close", (host, a) -> host.windowClose(a.optInt("index", -1)));
        ACTIONS.put("back", (host, a) -> {
            // The printed goBack count shows whether the app took the main WebView back rather
            // than finishing.
            host.activity.onBackPressed();
            host.emit("back", new JSONObject().put("url", host.main().getUrl()).put("goBack", shadowOf(host.main()).getGoBackInvocations()));
        });
        ACTIONS.put("pause", (host, a) -> host.controller.pause());
        ACTIONS.put("resume", (host, a) -> host.controller.resume());
        ACTIONS.put("stop", (host, a) -> host.controller.stop());
        // start maps to the controller's restart, the path after a stop.
        ACTIONS.put("start", (host, a) -> host.controller.restart());
        // A page message to the app's "AlneVanNative" listener, from the current page's origin; {"arrayBuffer":"text"}
        // posts the text's UTF-8 bytes as an ArrayBuffer instead of "data".
        ACTIONS.put("message", (host, a) -> {
            // arrayBuffer wins over data. Anything that is neither a String nor bytes is sent as
            // its String.valueOf text, so {"data":{"a":1}} arrives as the text {"a":1}.
            Object data = a.has("arrayBuffer") ? a.getString("arrayBuffer").getBytes(StandardCharsets.UTF_8) : a.opt("data");
            // The origin defaults to the scheme and authority of currentUrl, or to the string null
            // before any main load.
            String origin = a.optString("origin", host.origin(host.currentUrl));
            boolean delivered = WebViewHost.postMessage(host.main(), "AlneVanNative", data instanceof String || data instanceof byte[] ? data : String.valueOf(data),
                    origin, a.optBoolean("mainFrame", true));
            // delivered is exactly what WebViewHost.postMessage returned.
            host.emit("message", new JSONObject().put("delivered", delivered));
        });
        // A crash: {"message":"boom"}, thrown with MainActivity's frames on a thread of the app and left
        // uncaught, so the JVM hands it to the default handler: the SDK's once it is started, which sends it (fatal,
        // unhandled) and waits for the transport. Optional {"breadcrumb":{"message":..,"data":{..}}}: one the app
        // recorded before, through the SDK. Prints the id of the event that reached the backend (null: none) and how
        // many envelopes did; their bodies follow as "server" lines.
        ACTIONS.put("crash", (host, a) -> {
            JSONObject crumb = a.optJSONObject("breadcrumb");
            if (crumb != null) {
                // The crumb's message, category and each data entry are copied onto the object
                // passed to Sentry.addBreadcrumb. A missing message or category stays null.
                io.sentry.e_2 breadcrumb = new io.sentry.e_2();
                breadcrumb.message = crumb.optString("message", null);
                breadcrumb.category = crumb.optString("category", null);
                JSONObject data = crumb.optJSONObject("data");
                for (String key : data == null ? Collections.<String>emptyList() : (Iterable<String>) data::keys) {
                    breadcrumb.data.put(key, data.get(key));
                }
                io.sentry.Sentry.addBreadcrumb(breadcrumb, new io.sentry.h0_2());
            }
            IllegalStateException crash = new IllegalStateException(a.optString("message", "crash"));
            // The app's frames only, as thrown from its code (the test runner's frames would bury them).
            crash.setStackTrace(new StackTraceElement[]{
                    new StackTraceElement(MainActivity.class.getName(), "onResume", "MainActivity.java", 1),
                    new StackTraceElement("android.app.Activity", "performResume", "Activity.java", 1)});
            // join returns only after the thread has died. The uncaught-exception handler runs on
            // that thread, so its work is finished when the backend is read below.
            throwOnAppThread(crash);
            // Stays JSON null when no envelope arrived. With several envelopes, the last one's
            // first line supplies the id.
            Object id = JSONObject.NULL;
            int envelopes = 0;
            for (LocalBackend.Request request : host.backend.received()) {
                if (request.path.endsWith("/envelope/")) {
                    envelopes++;
                    id = ((JSONArray) body(request.body)).getJSONObject(0).get("event_id");
                }
            }
            host.emit("crash", new JSONObject().put("sdkInitialized", io.sentry.Sentry.isEnabled())
                    .put("eventId", id).put("envelopesReceived", envelopes));
        });
        // Device-test actions; a push, an account or a location fix may come before the launch.
        BEFORE_LAUNCH.add("push");
        BEFORE_LAUNCH.add("account");
        BEFORE_LAUNCH.add("location");
        BEFORE_LAUNCH.add("tap");
        // The answer to the app's last permission request: {"grant":true|false}.
        ACTIONS.put("permission", (host, a) -> {
            org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(host.activity).getLastRequestedPermission();
            // Every requested permission gets the same answer: 0 when granted and -1 when denied,
            // the platform's PERMISSION_GRANTED and PERMISSION_DENIED values.
            int[] results = new int[asked.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = a.optBoolean("grant", true) ? 0 : -1;
                if (results[i] == 0) {
                    // A grant is also recorded on the application, so later permission checks see
                    // it.
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions[i]);
                }
            }
            // Through the platform's dispatch, which also ends the request, so a later one is asked again.
            Intent answer = new Intent().putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.requestedPermissions)
                    .putExtra(android.content.pm.PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
            ReflectionHelpers.callInstanceMethod(android.app.Activity.class, host.activity, "dispatchRequestPermissionsResult",
                    ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode), ReflectionHelpers.ClassParameter.from(Intent.class, answer));
        });
        // The result of the activity the app started for a result: {"cancel":true}, or a JPEG of
        // {"width":640,"height":480} picked from the gallery / taken by the camera.
        ACTIONS.put("result", (host, a) -> {
            // Takes the oldest unanswered started-for-result intent and prints what it asked for
            // before answering.
            org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(host.activity).getNextStartedActivityForResult();
            host.emit("result", new JSONObject().put("for", describe(started.intent)));
            if (a.optBoolean("cancel")) {
                shadowOf(host.activity).receiveResult(started.intent, android.app.Activity.RESULT_CANCELED, null);
                return;
            }
            // A blank RGB image of the given size, JPEG-encoded in memory, serves both the camera
            // and the gallery path.
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(a.optInt("width", 640), a.optInt("height", 480),
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "jpg", jpeg);
            // An EXTRA_OUTPUT URI marks a camera request. The bytes are written there, and the
            // result carries no data intent.
            Uri output = started.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.class);
            if (output != null) {
                // The camera writes the picture where the app asked.
                try (java.io.OutputStream stream = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(output)) {
                    stream.write(jpeg.toByteArray());
                }
                shadowOf(host.activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, null);
                return;
            }
            // Otherwise it is a gallery pick. The result's data is a new content URI, made unique
            // by nanoTime, that streams the JPEG on each open.
            Uri picked = Uri.parse("content://media/picker/0/images/" + System.nanoTime());
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(jpeg.toByteArray()));
            shadowOf(host.activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, new Intent().setData(picked));
        });
        // A location fix the device has: {"lat":48.2,"lng":16.37,"accuracy":10}.
        ACTIONS.put("location", (host, a) -> {
            // The fix becomes the GPS provider's last known location, stamped with the current
            // wall-clock time. Accuracy defaults to 10 metres.
            android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
            fix.setLatitude(a.getDouble("lat"));
            fix.setLongitude(a.getDouble("lng"));
            fix.setAccuracy((float) a.optDouble("accuracy", 10));
            fix.setTime(System.currentTimeMillis());
            shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class))
                    .setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, fix);
        });
        // A Google account on the device: {"name":"ada@example.org"}; the sign-in sheet cancelled by the user.
        ACTIONS.put("account", (host, a) -> shadowOf(android.accounts.AccountManager.get(RuntimeEnvironment.getApplication()))
                .addAccount(new android.accounts.Account(a.getString("name"), "com.google")));
        // Google Play services installed on the device (the advertising-id client asks for it).
        ACTIONS.put("playServices", (host, a) -> {
            // Only the package name is set; installing it makes the package appear present to
            // PackageManager queries.
            android.content.pm.PackageInfo gms = new android.content.pm.PackageInfo();
            gms.packageName = "com.google.android.gms";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        });
        BEFORE_LAUNCH.add("playServices");
        ACTIONS.put("cancelSignIn", (host, a) -> androidx.credentials.playservices.CredentialProviderPlayServicesImpl.cancelNextRequest());
        // A push: {"id":"m1","data":{"push_type":"custom","title":"T","body":"B","link_path":"/x"},"title":..,"body":..};
        // prints each notification it posts. {"grantNotifications":true} grants POST_NOTIFICATIONS first.
        ACTIONS.put("push", (host, a) -> {
            Application app = RuntimeEnvironment.getApplication();
            // The grant is made before deliver, so it is already in place while the message is
            // handled.
            if (a.optBoolean("grantNotifications")) {
                shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS);
            }
            Bundle data = new Bundle();
            JSONObject fields = a.optJSONObject("data");
            if (fields != null) {
                for (String key : (Iterable<String>) fields::keys) {
                    // Every data value is read with getString and stored as a String.
                    data.putString(key, fields.getString(key));
                }
            }
            // title, body and id are passed as null when absent.
            com.google.firebase.messaging.FirebaseMessagingService.deliver(app, data, a.optString("title", null), a.optString("body", null),
                    a.optString("id", null));
            // The posted list has no order: the new ones are those not seen before.
            boolean posted = false;
            for (android.app.Notification n : shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
                // The set compares by identity; add returns false for a notification already
                // printed, so only new ones pass.
                if (!host.seenNotifications.add(n)) {
                    continue;
                }
                posted = true;
                // Each new notification becomes lastPosted in turn. When there are several, the
                // last one iterated is the one tap uses.
                host.lastPosted = n;
                host.emit("notification", new JSONObject().put("channel", n.getChannelId())
                        .put("title", String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)))
                        .put("text", String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)))
                        .put("tap", describe(shadowOf(n.contentIntent).getSavedIntent())));
            }
            // A push that posts nothing still prints a line, with posted false.
            if (!posted) {
                host.emit("notification", new JSONObject().put("posted", false));
            }
        });
        // A new FCM token from the host: {"token":"t1"}, handed to the app's messaging service.
        ACTIONS.put("token", (host, a) -> com.google.firebase.messaging.FirebaseMessagingService.deliverNewToken(
                RuntimeEnvironment.getApplication(), a.getString("token")));
        BEFORE_LAUNCH.add("token");
        // A tap on the last posted notification: a running activity gets it as a new intent, else it starts the app.
        ACTIONS.put("tap", (host, a) -> {
            // Requires an earlier push that posted. The saved intent of its content PendingIntent
            // is what the tap delivers.
            Intent tap = shadowOf(host.lastPosted.contentIntent).getSavedIntent();
            if (host.activity != null && !host.activity.isDestroyed()) {
                // A live activity receives the intent through the controller as a new intent.
                host.controller.newIntent(tap);
            } else {
                host.emit("launch", describe(tap));
                // Otherwise a fresh activity is built with the tap intent and set up, as on a cold
                // start.
                host.controller = Robolectric.buildActivity(MainActivity.class, tap).setup();
                host.activity = host.controller.get();
            }
        });

        // Drains LOADS in order. A load on the activity's webView updates currentUrl and is
        // printed as main, any other view as popup, and serve then prints what the client would
        // serve for it.
        PROBES.add(host -> {
            boolean any = false;
            while (!RecordingWebView.LOADS.isEmpty()) {
                Object[] load = RecordingWebView.LOADS.remove(0);
                // Before the launch activity is null, so every load then counts as a popup.
                boolean main = host.activity != null && load[0] == host.activity.webView;
                if (main) {
                    host.currentUrl = (String) load[1];
                }
                host.emit("load", new JSONObject().put("view", main ? "main" : "popup").put("url", load[1]));
                host.serve((WebView) load[0], (String) load[1]);
                any = true;
            }
            return any;
        });
        PROBES.add(host -> {
            boolean any = false;
            // Drains every intent started through the application and prints each one.
            for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                host.emit("intent", describe(intent));
                any = true;
            }
            return any;
        });
        PROBES.add(host -> {
            if (host.activity == null) {
                return false;
            }
            boolean any = false;
            // Each reply is printed as a JSON object when it parses as one, and as text otherwise.
            for (String reply : WebViewHost.takeReplies(host.activity.webView)) {
                host.emit("page", new JSONObject().put("data", parse(reply)));
                any = true;
            }
            int popups = host.activity.runnablesByView.size();
            if (popups != host.knownPopups) {
                host.knownPopups = popups;
                host.emit("popups", new JSONObject().put("open", popups));
                any = true;
            }
            if (host.activity.isFinishing() && !host.finishingShown) {
                host.finishingShown = true;
                host.emit("finishing", new JSONObject());
                any = true;
            }
            return any;
        });
        // What the app asked the services' stand-ins (Adjust calls, the analytics collection switch and events with their
        // parameters) and the log lines of the app (tags AlneVan*) and of the push stand-in (FirebaseMessaging).
        PROBES.add(host -> {
            boolean any = false;
            // ShadowLog keeps every item since the start. knownLogs moves past filtered-out tags
            // as well, so each item is examined once.
            List<org.robolectric.shadows.ShadowLog.LogItem> logs = org.robolectric.shadows.ShadowLog.getLogs();
            for (; host.knownLogs < logs.size(); host.knownLogs++) {
                org.robolectric.shadows.ShadowLog.LogItem item = logs.get(host.knownLogs);
                if (item.tag.startsWith("AlneVan") || item.tag.equals("FirebaseMessaging")) {
                    // item.type is the Android log priority, from 2 for VERBOSE to 7 for ASSERT,
                    // so type - 2 indexes the letter. For example, type 6 gives E.
                    host.emit("log", new JSONObject().put("tag", item.tag).put("level", "VDIWEA".substring(item.type - 2, item.type - 1))
                            .put("message", item.msg));
                    any = true;
                }
            }
            for (; host.knownAdjust < com.adjust.sdk.Adjust.RECORDS.size(); host.knownAdjust++) {
                host.emit("adjust", new JSONObject().put("call", com.adjust.sdk.Adjust.RECORDS.get(host.knownAdjust)));
                any = true;
            }
            com.google.firebase.analytics.FirebaseAnalytics analytics = com.google.firebase.analytics.FirebaseAnalytics.instance;
            // Before FirebaseAnalytics exists there is no collection setting or event to report.
            if (analytics == null) {
                return any;
            }
            if (analytics != host.knownAnalytics) {
                host.knownAnalytics = analytics;
                host.knownEvents = 0;
                host.knownCollection = null;
            }
            // A null setting is never printed; each later change between true and false prints
            // again.
            Boolean collection = analytics.a.collectionEnabled;
            if (collection != null && !collection.equals(host.knownCollection)) {
                host.knownCollection = collection;
                host.emit("analytics", new JSONObject().put("collection", host.knownCollection));
                any = true;
            }
            // Holds the monitor of analytics.a while walking its events, so code that synchronizes
            // on the same object cannot add entries mid-loop.
            synchronized (analytics.a) {
                for (; host.knownEvents < analytics.a.events.size(); host.knownEvents++) {
                    Object[] event = analytics.a.events.get(host.knownEvents);
                    Bundle params = (Bundle) event[1];
                    JSONObject values = new JSONObject();
                    for (String key : params.keySet()) {
                        // Each event is a name plus a Bundle of parameters; JSONObject.wrap turns
                        // each value into JSON.
                        values.put(key, JSONObject.wrap(params.get(key)));
                    }
                    host.emit("analytics", new JSONObject().put("name", event[0]).put("params", values));
                    any = true;
                }
            }
            return any;
        });
        // Requests reach the backend before their outcome reaches the main looper: shown first.
        PROBES.add(0, host -> {
            boolean any = false;
            // An empty body is left out of the line; other bodies are decoded by body.
            for (LocalBackend.Request request : host.backend.takeReceived()) {
                host.emit("server", new JSONObject().put("port", request.port).put("method", request.method).put("path", request.path)
                        .putOpt("body", request.body.isEmpty() ? null : body(request.body)));
                any = true;
            }
            return any;
        });
    }

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        // Without -Dscript the test is skipped rather than failed, so an ordinary test run passes
        // over it.
        Assume.assumeTrue("run with -Dscript=FILE", script != null && !script.isEmpty());
        String outFile = System.getProperty("out");
        if (outFile != null && !outFile.isEmpty()) {
            // Auto-flushing UTF-8 stream, so each line is in the file as soon as it is printed.
            out = new PrintStream(new FileOutputStream(outFile), true, "UTF-8");
        }
        settings = new Properties();
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(MainActivity.SETTINGS_ASSET)) {
            settings.load(in);
        }
        // The first backend answers health on every configured localhost port, and the device
        // starts online.
        startBackend(domainPorts());
        setOnline(true);
        try {
            for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
                line = line.trim();
                // Blank lines and lines starting with # or // are skipped.
                if (line.isEmpty() || line.startsWith("#") || line.startsWith("//")) {
                    continue;
                }
                JSONObject args = new JSONObject(line);
                String name = args.getString("action");
                Action action = ACTIONS.get(name);
                if (action == null) {
                    // An unknown name aborts the whole run and lists the known actions.
                    throw new IllegalArgumentException("unknown action: " + name + " (known: " + ACTIONS.keySet() + ")");
                }
                // The implicit launch happens before the action is printed, so its launch line
                // comes first.
                if (activity == null && !BEFORE_LAUNCH.contains(name)) {
                    launch(null);
                }
                emit("action", args);
                action.run(this, args);
                // Settling after each action prints all of its effects before the next line is
                // read.
                settle();
            }
            // A script of only pre-launch actions still launches once at the end.
            if (activity == null) {
                launch(null);
            }
        } finally {
            // Tears down a live activity and settles, so shutdown effects are printed before the
            // backend stops.
            if (controller != null && !activity.isDestroyed()) {
                controller.pause().stop().destroy();
                settle();
            }
            backend.stop();
            // System.out itself is never closed.
            if (out != System.out) {
                out.close();
            }
        }
    }

    public void emit(String event, JSONObject fields) throws Exception {
        // fields are copied after event, so a key named event in fields would replace it.
        JSONObject line = new JSONObject().put("event", event);
        for (String key : (Iterable<String>) fields::keys) {
            line.put(key, fields.get(key));
        }
        out.println(line);
    }

    /** Launches MainActivity from the launcher intent; a running one is closed first (a restart). */
    public void launch(JSONObject extras) throws Exception {
        // A live activity is paused, stopped and destroyed first, and its effects are settled,
        // before the new one is built.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
            settle();
        }
        Intent intent = PageHost.launcherIntent();
        if (extras != null) {
            for (String key : (Iterable<String>) extras::keys) {
                // Every extra is put as a string, so {"n":1} becomes the string 1.
                intent.putExtra(key, String.valueOf(extras.get(key)));
            }
        }
        emit("launch", describe(intent));
        // Robolectric's setup runs create, start, postCreate, resume and visible in one call.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        settle();
    }

    /** (Re)starts the backend on every configured domain's port; the health path answers on up. */
    public void startBackend(Set<Integer> up) throws Exception {
        // The previous server is stopped first, so its ports are free for the new one.
        if (backend != null) {
            backend.stop();
        }
        backend = new LocalBackend(settings.getProperty("healthCheckPath"), settings.getProperty("switchReportPath"));
        JSONObject serves = new JSONObject();
        if (!configs.isEmpty()) {
            // The config is served at the path part of remoteSdkConfigUrl, and the channels are
            // handed over as a copy of the table.
            String path = URI.create(settings.getProperty("remoteSdkConfigUrl")).getPath();
            backend.remoteConfig(path, new LinkedHashMap<>(configs));
            serves.put(path, new JSONArray(configs.keySet()));
        }
        if (sentryProject != null) {
            backend.sentry(sentryProject);
            serves.put("/api/" + sentryProject + "/envelope/", "sentry");
        }
        // Listens on every configured port; only those in up answer the health path.
        backend.start(domainPorts(), up);
        // serves is omitted when nothing beyond the health and switch paths is served.
        emit("backend", new JSONObject().put("listening", new JSONArray(domainPorts())).put("up", new JSONArray(up))
                .putOpt("serves", serves.length() == 0 ? null : serves));
    }

    /** The default network (wifi) with or without internet; registered network callbacks are told. */
    public void setOnline(boolean online) throws Exception {
        PageHost.online(online);
        emit("network", new JSONObject().put("online", online));
    }

    public Set<Integer> domainPorts() {
        Set<Integer> ports = new LinkedHashSet<>();
        List<String> domains = new ArrayList<>();
        domains.add(settings.getProperty("remoteH5Url", ""));
        Collections.addAll(domains, settings.getProperty("allowedDomains", "").split("[,;\n]"));
        for (String domain : domains) {
            URI uri = URI.create(domain.trim().isEmpty() ? "https://invalid" : domain.trim());
            if ("localhost".equals(uri.getHost())) {
                ports.add(uri.getPort() == -1 ? 443 : uri.getPort());
            }
        }
        return ports;
    }

    /** Ports named in a JSON array (numbers or https://localhost:PORT); all configured ones when absent. */
    public Set<Integer> ports(JSONArray list, boolean allWhenAbsent) throws Exception {
        if (list == null) {
            // With no list, the result is all configured ports, or none when allWhenAbsent is
            // false.
            return allWhenAbsent ? domainPorts() : new LinkedHashSet<>();
        }
        Set<Integer> ports = new LinkedHashSet<>();
        for (int i = 0; i < list.length(); i++) {
            Object item = list.get(i);
            // A number is used as is. A string is parsed as a URI and its port taken, which is -1
            // when the URI names none.
            ports.add(item instanceof Number ? ((Number) item).intValue() : URI.create(item.toString()).getPort());
        }
        return ports;
    }

    public WebView main() {
        // Valid only after a launch; activity is null before.
        return activity.webView;
    }

    public WebViewClient client() {
        // The client the app installed on the main WebView, which the page-load actions call
        // directly.
        return shadowOf(activity.webView).getWebViewClient();
    }

    public String url(JSONObject args) {
        // A url in the line wins; otherwise the current page, which is null before any main load.
        return args.optString("url", currentUrl);
    }

    public String origin(String url) {
        if (url == null) {
            return "null";
        }
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    /** A link click: the app decides; when it lets the WebView go on, the page navigates. */
    public void click(String url, boolean mainFrame) throws Exception {
        // The client's answer decides: false means the WebView would load the URL itself.
        boolean overridden = client().shouldOverrideUrlLoading(main(), request(url, mainFrame));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // An overridden click that started an activity whose data is exactly the URL counts as
        // browser; any other overridden click counts as blocked. peek leaves the intent for the
        // intent probe to print.
        String outcome = !overridden ? "in app" : started != null && url.equals(started.getDataString()) ? "browser" : "blocked";
        emit("click", new JSONObject().put("url", url).put("overridden", overridden).put("outcome", outcome));
        // Only a main-frame click the app lets through changes currentUrl and history and is
        // served.
        if (!overridden && mainFrame) {
            currentUrl = url;
            shadowOf(main()).pushEntryToHistory(url);
            emit("navigate", new JSONObject().put("view", "main").put("url", url));
            serve(main(), url);
        }
    }

    /**
     * The WebView's request for a page it loads: its client may serve it (packaged pages); prints what it served
     * (status, MIME type, byte count) or that the request goes to the network.
     */
    public void serve(WebView view, String url) throws Exception {
        // Non-HTTP URLs such as about:blank are not requested, so nothing is printed for them.
        if (!url.startsWith("https:") && !url.startsWith("http:")) {
            return;
        }
        // Asked as a main-frame GET; a null response means the WebView would fetch the page from
        // the network.
        WebResourceResponse served = shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request(url, true));
        JSONObject line = new JSONObject().put("view", view == main() ? "main" : "popup").put("url", url);
        if (served == null) {
            line.put("from", "network");
        } else {
            InputStream data = served.getData();
            line.put("from", "app").put("status", served.getStatusCode()).putOpt("mimeType", served.getMimeType())
                    .put("bytes", data == null ? 0 : data.readAllBytes().length);
        }
        emit("request", line);
    }

    /** window.open from the page: the chrome client may create a popup; it then navigates to url. */
    public void windowOpen(String url, boolean userGesture) throws Exception {
        WebChromeClient chrome = shadowOf(main()).getWebChromeClient();
        // If the chrome client sends this message, the handler runs on the main looper with the
        // popup WebView in the transport.
        Handler attach = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                WebView popup = ((WebView.WebViewTransport) message.obj).getWebView();
                try {
                    emit("popup", new JSONObject().put("url", url));
                    // An empty or about:blank URL only opens the window. Otherwise the popup's
                    // client may override the URL; if it does not, the load is served and its
                    // start is reported.
                    if (!url.isEmpty() && !url.equals("about:blank")) {
                        WebViewClient client = shadowOf(popup).getWebViewClient();
                        if (!client.shouldOverrideUrlLoading(popup, request(url, true))) {
                            serve(popup, url);
                            client.onPageStarted(popup, url, (Bitmap) null);
                        }
                    }
                } catch (Exception e) {
                    // handleMessage cannot throw checked exceptions, so they are wrapped.
                    throw new RuntimeException(e);
                }
            }
        };
        // WebViewTransport is an inner class, so it is created on the main WebView.
        Message message = attach.obtainMessage(0, main().new WebViewTransport());
        boolean created = chrome.onCreateWindow(main(), false, userGesture, message);
        emit("window.open", new JSONObject().put("created", created));
    }

    /** window.close from a popup (index in opening order; -1 = the last one still open). */
    public void windowClose(int index) throws Exception {
        // The open popups are the keys of the activity's runnablesByView.
        List<WebView> open = new ArrayList<>(activity.runnablesByView.keySet());
        if (open.isEmpty()) {
            emit("window.close", new JSONObject().put("popup", false));
            return;
        }
        // Any negative index picks the last entry.
        WebView popup = open.get(index < 0 ? open.size() - 1 : index);
        // Nothing is printed here; the popups probe reports the new count during the next settle.
        shadowOf(popup).getWebChromeClient().onCloseWindow(popup);
    }

    /** Runs the main looper until the app is quiet: no app or backend work on other threads, no new output. */
    public void settle() throws Exception {
        // A 20-second cap ends settle even if a thread stays busy. Each round idles the main
        // looper, polls every probe and sleeps 10 ms.
        long deadline = System.currentTimeMillis() + 20_000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean any = false;
            for (Probe probe : PROBES) {
                any |= probe.poll(this);
            }
            long now = System.currentTimeMillis();
            // Output or a busy thread restarts the quiet window. For example, a probe that prints
            // at 40 ms means settle returns no earlier than about 140 ms.
            if (any || busy()) {
                quietSince = now;
            } else if (now - quietSince >= 100) {
                return;
            }
            Thread.sleep(10);
        }
    }

    // Some other thread is running the app's or the backend's code.
    private static boolean busy() {
        // Any frame from the app., io.sentry.android.core. or backend. packages on another
        // thread's stack counts as busy, whether or not that thread is running.
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            if (entry.getKey() == Thread.currentThread()) {
                continue;
            }
            for (StackTraceElement frame : entry.getValue()) {
                String name = frame.getClassName();
                if (name.startsWith("app.") || name.startsWith("io.sentry.android.core.") || name.startsWith("backend.")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Throws crash on a new thread of the app, uncaught, and waits for that thread's end. */
    public static void throwOnAppThread(RuntimeException crash) throws InterruptedException {
        // No per-thread handler is set, so the uncaught exception goes to the default
        // uncaught-exception handler.
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        thread.join();
    }

    /**
     * A GET with a gesture, no redirect and no headers; only the URL and mainFrame vary.
     */
    public static WebResourceRequest request(String url, boolean mainFrame) {
        Uri uri = Uri.parse(url);
        return new WebResourceRequest() {
            public Uri getUrl() {
                return uri;
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }

    public static WebResourceError error(int code, String description) {
        return new WebResourceError() {
            public int getErrorCode() {
                return code;
            }

            public CharSequence getDescription() {
                return description;
            }
        };
    }

    /**
     * Prints the action and, only when present, data, categories, the component's class name,
     * non-zero flags and extras as strings. put with a null action leaves that key out.
     */
    public static JSONObject describe(Intent intent) throws Exception {
        JSONObject json = new JSONObject();
        json.put("action", intent.getAction());
        json.putOpt("data", intent.getDataString());
        if (intent.getCategories() != null) {
            json.put("categories", new JSONArray(intent.getCategories()));
        }
        if (intent.getComponent() != null) {
            json.put("component", intent.getComponent().getClassName());
        }
        if (intent.getFlags() != 0) {
            json.put("flags", intent.getFlags());
        }
        Bundle extras = intent.getExtras();
        if (extras != null) {
            JSONObject values = new JSONObject();
            for (String key : extras.keySet()) {
                values.put(key, String.valueOf(extras.get(key)));
            }
            json.put("extras", values);
        }
        return json;
    }

    /** A request body: JSON, or newline-delimited JSON (a Sentry envelope) as an array of its lines, or text. */
    public static Object body(String text) {
        // A multi-line body becomes an array only when every line is a JSON object, so {"a":1} and
        // {"b":2} on two lines give [{"a":1},{"b":2}]. One non-object line keeps the whole text.
        String[] lines = text.trim().split("\n");
        if (lines.length > 1) {
            JSONArray parsed = new JSONArray();
            for (String line : lines) {
                Object value = parse(line);
                if (!(value instanceof JSONObject)) {
                    return text;
                }
                parsed.put(value);
            }
            return parsed;
        }
        return parse(text);
    }

    /**
     * Only JSON objects are parsed; arrays, bare values and malformed JSON come back as the
     * original text.
     */
    public static Object parse(String text) {
        try {
            return new JSONObject(text);
        } catch (Exception notAnObject) {
            return text;
        }
    }
}
