/*
 * Runs named system calls for a caller and answers each one through a callback with a SystemResult
 * that holds either data or an error code. dispatchMethod picks the handler and checks the JSON
 * payload. Quick calls (clipboard, device, battery, network, intents) reply at once. Interactive
 * calls (location, image pick or camera, notification permission, image save before API 29) claim
 * the single pendingOperation slot with beginOperation and keep it until finishOperation with the
 * same type, or a throw in dispatchMethod, clears it. Blocking work such as the GPS ADID lookup
 * and gallery writes runs on a single-thread executor and posts back through mainHandler, while
 * promptState, currentPromptId and the reminder preferences tie the notification prompt calls
 * together.
 */
package app.auth;

import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Vibrator;
import android.os.WorkSource;
import android.provider.CalendarContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.WindowInsets;

import androidx.core.content.FileProvider;

import com.example.fireadjust.MainActivity;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are public and mutable; pendingOperation, cameraOutputUri and pendingSaveBytes hold state
 * that is set before a launch and left for the launch's result.
 */
public final class SystemBridge {
    /**
     * Holds at most one interactive operation: beginOperation refuses a second one while it is
     * set, and finishOperation clears it only for a matching type.
     */
    public PendingOperation pendingOperation;
    /**
     * Set to the content URI given to the camera just before the camera launcher starts, and left
     * in place after the launch.
     */
    public Uri cameraOutputUri;
    /**
     * Decoded image bytes kept for the save path before API 29 while the save launcher asks for a
     * destination; set only after beginOperation has succeeded.
     */
    public byte[] pendingSaveBytes;
    // the id sent with the last notificationPromptRequested, until the prompt is dismissed
    public String currentPromptId;
    public String pendingText;
    /**
     * Must be true, together with promptState.first and a connected subscription, before
     * maybeShowNotificationPrompt does anything; this class never sets it.
     */
    public boolean foregroundReady;
    public final MainActivity activity;
    public final app.messenger.TaggedHolder firebaseConfig;
    public final app.messenger.TaggedHolder subscriptions;
    /**
     * consentProvider must return true before the ADID lookup is queued; analytics is invoked just
     * before a URL is launched.
     */
    public final DispatchTask consentProvider;
    public final DispatchTask analytics;
    /**
     * After a URL launch this receives the launch's ok flag.
     */
    public final kotlin.jvm.functions.Function1 appContext;
    public final Handler mainHandler;
    /**
     * A single thread, so ADID lookups and gallery writes run one at a time in the order
     * submitted, off the main thread.
     */
    public final ExecutorService executor;
    public final ConnectivityManager connectivityManager;
    /**
     * Image limits for the current pick; the constructor seeds 1600 and 85, and every pickImage
     * call that gets the slot overwrites both.
     */
    public int maxDimension;
    public int jpegQuality;
    /**
     * Holds last_prompt_at (epoch millis of the latest prompt, settings or permission action) and
     * requested_before (set once a permission request is launched).
     */
    public final SharedPreferences prefs;
    /**
     * first holds the page's ready flag from setNotificationPromptReady; second records that the
     * current prompt was acknowledged as shown, so last_prompt_at is stamped only once for each
     * prompt.
     */
    public final RetryFlags promptState;
    public final d.f_2 notificationPermissionLauncher;
    public final d.f_2 locationPermissionLauncher;
    public final d.f_2 pickImageLauncher;
    public final d.f_2 cameraLauncher;
    public final d.f_2 saveImageLauncher;
    public final io.sentry.android.core.internal.util.NetworkChangeCallback networkCallback;

    public SystemBridge(MainActivity activity, app.messenger.TaggedHolder firebaseConfig, app.messenger.TaggedHolder subscriptions, DispatchTask consentProvider, DispatchTask analytics, kotlin.jvm.functions.Function1 appContext) {
        this.activity = activity;
        this.firebaseConfig = firebaseConfig;
        this.subscriptions = subscriptions;
        this.consentProvider = consentProvider;
        this.analytics = analytics;
        this.appContext = appContext;
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newSingleThreadExecutor();
        connectivityManager = activity.getSystemService(ConnectivityManager.class);
        maxDimension = 1600;
        jpegQuality = 85;
        prefs = activity.getSharedPreferences("alnevan_notification_reminder", 0);
        promptState = new RetryFlags();
        // Each launcher is paired with a ResultCallback on this bridge, told apart by kind: 1
        // notification permission, 2 location permission, 3 gallery pick, 4 camera, 0 save.
        notificationPermissionLauncher = activity.h(new ResultCallback(this, 1), new androidx.fragment.app.c0_2(4));
        locationPermissionLauncher = activity.h(new ResultCallback(this, 2), new androidx.fragment.app.c0_2(3));
        pickImageLauncher = activity.h(new ResultCallback(this, 3), new androidx.fragment.app.c0_2(2));
        cameraLauncher = activity.h(new ResultCallback(this, 4), new androidx.fragment.app.c0_2(6));
        saveImageLauncher = activity.h(new ResultCallback(this, 0), new androidx.fragment.app.c0_2(1));
        networkCallback = new io.sentry.android.core.internal.util.NetworkChangeCallback(1, this);
    }

    public final SystemResult vibrate(JSONObject payload) throws JSONException {
        // A missing or negative duration is raised to 1 ms and a long one capped at 5000 ms: 0
        // becomes 1, 9000 becomes 5000, and the clamped value is echoed back in the reply.
        long duration = payload.optLong("durationMs", 0L);
        duration = Math.max(1L, Math.min(duration, 5000L));
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        // Checked before any vibrate call, so a device without the hardware gets not_supported
        // instead of a silent success.
        if (!vibrator.hasVibrator()) {
            return new SystemResult(false, null, "not_supported", "Device has no vibrator", 2);
        }
        // API 26 and later take a one-shot effect; older releases fall back to the deprecated
        // duration overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(NotificationChannels.oneShotVibration(duration));
        } else {
            vibrator.vibrate(duration);
        }
        return new SystemResult(true, new JSONObject().put("durationMs", duration), null, null, 12);
    }

    public final SystemResult addCalendarEvent(JSONObject payload) {
        String title = payload.optString("title");
        long start = payload.optLong("startMillis", -1L);
        long end = payload.optLong("endMillis", -1L);
        // A missing time reads as -1 and fails. An end equal to the start passes, so start 1000
        // with end 1000 is valid, while end 999 is rejected.
        if (!kotlin.text.StringsKt.isBlank(title) && start >= 0L && end >= start) {
            // The insert intent opens a calendar editor filled with these values; nothing is
            // stored until the user saves there, so success only means an app accepted the intent.
            Intent intent = new Intent("android.intent.action.INSERT").setData(CalendarContract.Events.CONTENT_URI);
            intent.putExtra("title", title);
            intent.putExtra("description", payload.optString("description"));
            intent.putExtra("eventLocation", payload.optString("location"));
            // Without a timezone key, the device's default zone ID is sent.
            intent.putExtra("eventTimezone", payload.optString("timezone", TimeZone.getDefault().getID()));
            intent.putExtra("beginTime", start);
            intent.putExtra("endTime", end);
            return startIntent(intent, true);
        }
        return new SystemResult(false, null, "invalid_payload", "title and a valid startMillis/endMillis range are required", 2);
    }

    public final JSONObject getAppInfo() throws PackageManager.NameNotFoundException, JSONException {
        // A NameNotFoundException from this lookup on the app's own package reaches
        // dispatchMethod's catch as internal_error.
        PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        JSONObject appInfo = new JSONObject();
        appInfo.put("packageName", activity.getPackageName());
        String versionName = info.versionName;
        appInfo.put("versionName", versionName == null ? "" : versionName);
        int sdk = Build.VERSION.SDK_INT;
        // getLongVersionCode exists from API 28 on; earlier releases read the deprecated int
        // field.
        appInfo.put("versionCode", sdk >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode);
        appInfo.put("locale", Locale.getDefault().toLanguageTag());
        appInfo.put("manufacturer", Build.MANUFACTURER);
        appInfo.put("model", Build.MODEL);
        appInfo.put("osVersion", Build.VERSION.RELEASE);
        appInfo.put("sdkInt", sdk);
        return appInfo;
    }

    public final JSONObject getBatteryInfo() throws JSONException {
        IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
        // Registering a null receiver for the sticky battery broadcast returns its last intent
        // without subscribing. A null intent means no sticky value, and every field then reads -1.
        Intent batteryIntent = activity.registerReceiver(null, filter);
        int level = batteryIntent != null ? batteryIntent.getIntExtra("level", -1) : -1;
        int scale = batteryIntent != null ? batteryIntent.getIntExtra("scale", -1) : -1;
        int status = batteryIntent != null ? batteryIntent.getIntExtra("status", -1) : -1;
        // Status 2 and 5 are BatteryManager's charging and full codes, so a full battery on the
        // charger still counts as charging.
        boolean charging = status == 2 || status == 5;
        PowerManager powerManager = activity.getSystemService(PowerManager.class);
        // Gives the charge as a fraction: level 45 over scale 100 sends 0.45. An unknown level or
        // a scale of 0 sends -1.0 instead of dividing by zero.
        return new JSONObject()
                .put("level", level >= 0 && scale > 0 ? (double) level / scale : -1.0)
                .put("charging", charging)
                .put("powerSave", powerManager.isPowerSaveMode());
    }

    /**
     * Claims the slot for an interactive call. On a conflict it replies operation_in_progress
     * itself and returns false, so callers only need to return.
     */
    public final boolean beginOperation(String type, kotlin.jvm.functions.Function1 callback) {
        if (pendingOperation != null) {
            callback.invoke(new SystemResult(false, null, "operation_in_progress", "Another interactive system operation is active", 2));
            return false;
        }
        pendingOperation = new PendingOperation(type, callback);
        return true;
    }

    /**
     * Ends only an operation of the given type: while image is pending,
     * finishOperation("location", ...) does nothing and its result is dropped without a reply.
     */
    public final void finishOperation(String type, SystemResult result) {
        PendingOperation operation = pendingOperation;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(operation != null ? operation.type : null, type)) {
            return;
        }
        // The slot is cleared before the callback runs, so the callback can begin a new operation
        // without being refused.
        pendingOperation = null;
        operation.callback.invoke(result);
    }

    public final SystemResult copyText(JSONObject payload) {
        // The key's presence is checked rather than blankness, so an empty string is accepted and
        // copied.
        if (!payload.has("text")) {
            return new SystemResult(false, null, "invalid_payload", "text is required", 2);
        }
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("AlneVan", payload.optString("text")));
        return new SystemResult(true, new JSONObject(), null, null, 12);
    }

    public final void scheduleDeferredWork() {
        // Posting runs the DeferredAction on a later turn of the main loop rather than inside the
        // caller, even when called from the main thread.
        mainHandler.post(new androidx.lifecycle.DeferredAction(24, this));
    }

    /**
     * Races a 25-second timeout against a single location task; the same done flag is given to the
     * timeout, the success handler and the failure handler.
     */
    public final void requestLocation() {
        AtomicBoolean done = new AtomicBoolean(false);
        // Passed to the timeout, and its target is used as the cancellation token for the request.
        app.bridge.MultiAdapter cancellation = new app.bridge.MultiAdapter(4);
        // gives up on the location request after 25 seconds
        app.telemetry.DispatchTask timeout = new app.telemetry.DispatchTask(done, cancellation, this, 3);
        mainHandler.postDelayed(timeout, 25000L);
        // reads the location services class before the client is created
        int locationServices = x3.c.a;
        api.ApiOptions apiOptions = x2.b_2.k;
        x2.g_2 apiSettings = x2.g_2.c;
        app.messenger.TaggedHolder locationApi = u3.c.l;
        x2.h_2 client = new u3.c(activity, activity, locationApi, apiOptions, apiSettings);
        app.bridge.MultiAdapter token = (app.bridge.MultiAdapter) cancellation.target;
        x3.e_2.a(102);
        WorkSource workSource = new WorkSource(null);
        x3.a_2 request = new x3.a_2(10000L, 0, 102, Long.MAX_VALUE, false, 0, workSource, null);
        // A token whose task is already complete is rejected before the request is built into a
        // call.
        if (token != null) {
            common.Preconditions.checkArgument(!((tasks.PendingTask) token.target).isComplete(), "cancellationToken may not be already canceled");
        }
        f4.l_2 builder = f4.l_2.b();
        builder.c = new io.sentry.internal.debugmeta.c(27, request, token);
        builder.b = 2415;
        tasks.PendingTask task = client.b(0, builder.a());
        // With a token, the client's task is forwarded into a new TaskCompletionSource tied to
        // that token, and the listeners attach to the forwarded task instead.
        if (token != null) {
            tasks.TaskCompletionSource completionSource = new tasks.TaskCompletionSource(token);
            u3.a_2 forwarder = new u3.a_2(completionSource);
            task.continueWith(app.tasks.MainExecutor.MAIN, forwarder);
            task = completionSource.task;
        }
        m0.LocationFixCallback onLocation = new m0.LocationFixCallback(5, done, this);
        a2.TaskResultForwarder successListener = new a2.TaskResultForwarder(27, onLocation);
        // Success is delivered on the main executor; the failure listener is added without an
        // executor.
        task.addOnSuccessListener(app.tasks.MainExecutor.MAIN, successListener);
        task.addOnFailureListener(new h5.LocationFailureListener(20, done, this));
    }

    /**
     * Replies not_configured unless a sender ID is found, either in the default app's options or
     * in the SDK-managed config, and firebaseConfig also returns a non-null app.
     */
    public final void getFcmToken(BridgeReplyHandler callback) {
        boolean configured = false;
        apps.AppHandle firebaseApp = app.messenger.TaggedHolder.findDefaultApp();
        if (firebaseApp != null) {
            firebaseApp.checkNotDeleted();
            apps.AppConfig options = firebaseApp.options;
            if (options != null) {
                String senderId = options.gcmSenderId;
                if (senderId != null && !kotlin.text.StringsKt.isBlank(senderId)) {
                    configured = true;
                }
            }
        }
        // Fallback when no default app gives a sender ID: the bundled config must use SDK_MANAGED
        // initialization, have every required field and a non-blank messagingSenderId.
        if (!configured) {
            FirebaseAndroidConfig config = ((AlneVanConfig) firebaseConfig.secondary).firebase;
            configured = config.initializationMode == InitMode.SDK_MANAGED && config.hasAllRequiredFields()
                    && !kotlin.text.StringsKt.isBlank(((AlneVanConfig) firebaseConfig.secondary).firebase.messagingSenderId);
        }
        if (configured && firebaseConfig.getApp() != null) {
            FirebaseMessaging messaging;
            synchronized (FirebaseMessaging.class) {
                messaging = FirebaseMessaging.getInstance(apps.AppHandle.getInstance());
            }
            tasks.PendingTask task;
            // Either branch yields one task: one already failed with the IllegalStateException, or
            // one completed by a TaskRunnable submitted to messaging.g.
            if (messaging.d.h()) {
                task = f6.f_2.l(new IllegalStateException("API disabled. Please use {@link #register()} instead or enable this API by removing {@code <meta-data android:name=\"firebase_messaging_installation_id_enabled\" android:value=\"true\" />} from your app's manifest."));
            } else {
                tasks.TaskCompletionSource completionSource = new tasks.TaskCompletionSource();
                messaging.g.execute(new app.tasks.TaskRunnable(4, messaging, completionSource));
                task = completionSource.task;
            }
            // The success value goes through a GpsAdidCallback of kind 1 that wraps the reply
            // handler; a failure goes to a TaskResultForwarder of kind 29 built on the same
            // handler.
            GpsAdidCallback forwarder = new GpsAdidCallback(callback, 1);
            a2.TaskResultForwarder successListener = new a2.TaskResultForwarder(28, forwarder);
            task.addOnSuccessListener(app.tasks.MainExecutor.MAIN, successListener);
            task.addOnFailureListener(new a2.TaskResultForwarder(29, callback));
            return;
        }
        callback.invoke(new SystemResult(false, null, "not_configured", "Firebase messagingSenderId is missing", 2));
    }

    public final void getGpsAdid(GpsAdidCallback forwarder) throws JSONException {
        BridgeReplyHandler callback = forwarder.callback;
        // Nothing is queued until consentProvider reports true; otherwise the reply is
        // consent_required.
        if (!(Boolean) consentProvider.invoke()) {
            callback.invoke(new SystemResult(false, null, "consent_required", "GPS ADID is available only after analytics and attribution consent", 2));
            return;
        }
        Object outcome;
        try {
            // The lookup runs on the single-thread executor. Only a throw from execute itself,
            // such as a rejected submission, is reported here, as cancelled.
            executor.execute(new app.tasks2.MultiTask(14, this, forwarder));
            outcome = kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            outcome = new m5.d_2(throwable);
        }
        if (m5.e_2.a(outcome) != null) {
            callback.invoke(new SystemResult(false, null, "cancelled", "Activity was destroyed", 2));
        }
    }

    /**
     * Immediate methods reply before the switch ends; the others pass the callback on to the
     * operation or task they start.
     */
    public final void dispatchMethod(String method, JSONObject payload, BridgeReplyHandler callback) {
        try {
            // A null payload becomes an empty object, so every handler can read optional keys and
            // get their defaults.
            JSONObject args = payload == null ? new JSONObject() : payload;
            switch (method) {
                case "acknowledgeNotificationPrompt": {
                    String promptId = args.optString("promptId");
                    String action = args.optString("action");
                    // A shown acknowledgement must carry the current prompt ID. A missing promptId
                    // reads as an empty string and, like an old ID, is answered stale_prompt.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(action, "shown")) {
                        if (!kotlin.jvm.internal.Intrinsics.areEqual(promptId, currentPromptId)) {
                            callback.invoke(new SystemResult(false, null, "stale_prompt", null, 2));
                            break;
                        }
                        // promptState.second makes repeated shown calls for one prompt stamp
                        // last_prompt_at only once, so the seven-day wait starts from the first
                        // call.
                        if (promptId.equals(currentPromptId) && !promptState.second) {
                            promptState.second = true;
                            prefs.edit().putLong("last_prompt_at", System.currentTimeMillis()).apply();
                        }
                        callback.invoke(new SystemResult(true, new JSONObject(), null, null, 12));
                        break;
                    }
                    if (kotlin.jvm.internal.Intrinsics.areEqual(action, "dismissed")) {
                        SystemResult result;
                        // Dismissal also needs the current ID; with no open prompt,
                        // currentPromptId is null and every ID is stale.
                        if (!promptId.equals(currentPromptId)) {
                            result = new SystemResult(false, null, "stale_prompt", null, 2);
                        } else {
                            // Clearing the ID and the shown flag ends the prompt, so the page must
                            // wait for a new notificationPromptRequested before it can acknowledge
                            // again.
                            promptState.second = false;
                            currentPromptId = null;
                            result = new SystemResult(true, new JSONObject(), null, null, 12);
                        }
                        callback.invoke(result);
                        break;
                    }
                    callback.invoke(new SystemResult(false, null, "invalid_payload", "action must be shown or dismissed", 2));
                    break;
                }
                case "shareText":
                    callback.invoke(shareText(args));
                    break;
                case "getNotificationStatus":
                    callback.invoke(new SystemResult(true, getNotificationStatus(), null, null, 12));
                    break;
                case "pickImage":
                    pickImage(args, callback);
                    break;
                case "openUrl":
                    callback.invoke(openUrl(args));
                    break;
                case "getDeviceId": {
                    // The secure android_id setting is read on every call; a null value is sent as
                    // an empty string.
                    String androidId = Settings.Secure.getString(activity.getContentResolver(), "android_id");
                    callback.invoke(new SystemResult(true, new JSONObject().put("androidId", androidId != null ? androidId : ""), null, null, 12));
                    break;
                }
                case "requestNotificationPermission":
                    requestNotificationPermission(callback);
                    break;
                case "launchApp":
                    callback.invoke(launchApp(args));
                    break;
                case "copyText":
                    callback.invoke(copyText(args));
                    break;
                case "getSafeArea":
                    callback.invoke(new SystemResult(true, getSafeArea(), null, null, 12));
                    break;
                case "setNotificationPromptReady":
                    // opt returns the raw value, so only a JSON boolean passes; the string "true"
                    // or a number is rejected.
                    if (!(args.opt("ready") instanceof Boolean)) {
                        callback.invoke(new SystemResult(false, null, "invalid_payload", "ready must be a boolean", 2));
                        break;
                    }
                    // Turning ready on needs a connected subscription, because the prompt request
                    // is sent as an event. Turning it off is always allowed and also drops the
                    // shown flag.
                    if (args.getBoolean("ready") && !subscriptions.isConnected()) {
                        callback.invoke(new SystemResult(false, null, "events_not_subscribed", null, 2));
                        break;
                    }
                    promptState.first = args.getBoolean("ready");
                    if (!promptState.first) {
                        promptState.second = false;
                    }
                    // The reply is invoked before maybeShowNotificationPrompt, so any
                    // notificationPromptRequested event is logged after the reply carrying
                    // protocolVersion 1.
                    callback.invoke(new SystemResult(true, new JSONObject().put("protocolVersion", 1), null, null, 12));
                    maybeShowNotificationPrompt();
                    break;
                case "getLocation":
                    // The location slot is claimed first, so a second getLocation while one is
                    // pending gets operation_in_progress.
                    if (!beginOperation("location", callback)) {
                        break;
                    }
                    // Either fine or coarse permission is enough to skip the request. Only when
                    // both are missing are both requested, and the operation stays open while that
                    // request runs.
                    if (g3.a_2.d(activity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED
                            && g3.a_2.d(activity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                        locationPermissionLauncher.d0(new String[]{"android.permission.ACCESS_FINE_LOCATION",
                                "android.permission.ACCESS_COARSE_LOCATION"});
                        break;
                    }
                    requestLocation();
                    break;
                case "saveImage":
                    saveImage(args, callback);
                    break;
                case "getAppInfo":
                    callback.invoke(new SystemResult(true, getAppInfo(), null, null, 12));
                    break;
                case "getFcmToken":
                    getFcmToken(callback);
                    break;
                case "openAppSettings":
                    // The package: URI points at this app's own details page in system settings.
                    callback.invoke(startIntent(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + activity.getPackageName())), true));
                    break;
                case "setOrientation":
                    callback.invoke(setOrientation(args));
                    break;
                case "vibrate":
                    callback.invoke(vibrate(args));
                    break;
                case "openNotificationSettings":
                    // Same reset as requestNotificationPermission: the prompt is withdrawn and
                    // last_prompt_at restarts the weekly wait, even if the settings screen then
                    // fails to open.
                    promptState.second = false;
                    dismissNotificationPrompt();
                    prefs.edit().putLong("last_prompt_at", System.currentTimeMillis()).apply();
                    callback.invoke(startIntent(notificationSettingsIntent(), true));
                    break;
                case "readClipboard": {
                    String text = null;
                    // Only the first clip item is read and coerced to text, so a URI item gives
                    // its string form; an empty clipboard yields an empty string.
                    ClipData primaryClip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
                    if (primaryClip != null) {
                        ClipData.Item item = primaryClip.getItemAt(0);
                        if (item != null) {
                            CharSequence sequence = item.coerceToText(activity);
                            if (sequence != null) {
                                text = sequence.toString();
                            }
                        }
                    }
                    callback.invoke(new SystemResult(true, new JSONObject().put("text", text != null ? text : ""), null, null, 12));
                    break;
                }
                case "closeApp":
                    // The reply is invoked before finishAndRemoveTask, so the caller gets success
                    // before the activity starts finishing.
                    callback.invoke(new SystemResult(true, new JSONObject(), null, null, 12));
                    activity.finishAndRemoveTask();
                    break;
                case "getGpsAdid":
                    getGpsAdid(new GpsAdidCallback(callback, 0));
                    break;
                case "openExternalUrl":
                    callback.invoke(openExternalUrl(args.optString("url")));
                    break;
                case "getBatteryInfo":
                    callback.invoke(new SystemResult(true, getBatteryInfo(), null, null, 12));
                    break;
                case "openStore":
                    callback.invoke(openStore(args));
                    break;
                case "getNetworkInfo":
                    callback.invoke(new SystemResult(true, getNetworkInfo(), null, null, 12));
                    break;
                case "addCalendarEvent":
                    callback.invoke(addCalendarEvent(args));
                    break;
                default:
                    callback.invoke(new SystemResult(false, null, "not_supported", "Unknown system method: ".concat(method), 2));
                    break;
            }
        } catch (Throwable error) {
            // an operation begun for this call ends with the throw
            PendingOperation operation = pendingOperation;
            // The owner is matched by reference to this call's callback, so a throw in one call
            // never clears an operation that a different call started.
            if (operation != null && operation.callback == callback) {
                pendingOperation = null;
            }
            // Any throw, including JSON errors and those passed on by sneakyThrow, becomes
            // internal_error with the exception's message, which can be null.
            callback.invoke(new SystemResult(false, null, "internal_error", error.getMessage(), 2));
        }
    }

    public final SystemResult launchApp(JSONObject payload) {
        String targetPackage = payload.optString("packageName");
        if (kotlin.text.StringsKt.isBlank(targetPackage)) {
            return new SystemResult(false, null, "invalid_payload", "packageName is required", 2);
        }
        // The package manager's launch intent comes first. Without one, a MAIN/LAUNCHER intent
        // limited to the package is tried, and if no activity matches, startIntent reports
        // not_found.
        Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage(targetPackage);
        if (launchIntent == null) {
            launchIntent = new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setPackage(targetPackage);
        }
        return startIntent(launchIntent, true);
    }

    public final JSONObject getNetworkInfo() {
        try {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = network != null ? connectivityManager.getNetworkCapabilities(network) : null;
            // Transports are checked in order, so a network that reports both Wi-Fi and cellular
            // is called wifi; no active network or no capabilities gives none.
            String type = capabilities == null ? "none"
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? "wifi"
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "cellular"
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "ethernet" : "other";
            return new JSONObject()
                    .put("connected", capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                    .put("type", type)
                    .put("metered", connectivityManager.isActiveNetworkMetered());
        } catch (Throwable throwable) {
            // The throwable leaves unchanged and unwrapped, and dispatchMethod turns it into
            // internal_error.
            throw sneakyThrow(throwable);
        }
    }

    public final Intent notificationSettingsIntent() {
        // API 26 and later open the app's notification page directly; older releases fall back to
        // the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                    .putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
        }
        return new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName()));
    }

    public final JSONObject getNotificationStatus() {
        try {
            NotificationManager notificationManager = activity.getSystemService(NotificationManager.class);
            int sdk = Build.VERSION.SDK_INT;
            // Below API 33 there is no runtime notification permission, so granted is true and
            // only the system switch decides enabled.
            boolean granted = sdk < Build.VERSION_CODES.TIRAMISU || g3.a_2.d(activity, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
            JSONObject status = new JSONObject();
            status.put("enabled", notificationManager.areNotificationsEnabled() && granted);
            status.put("permission", sdk < Build.VERSION_CODES.TIRAMISU ? "not_required" : granted ? "granted" : "denied");
            boolean requestedBefore = prefs.getBoolean("requested_before", false);
            // On API 33 and later: a denied permission never requested gives canRequest true, and
            // so does one requested before with rationale true; requested before with rationale
            // false gives false. Granted, or any release below 33, gives false.
            boolean showRationale = sdk >= Build.VERSION_CODES.TIRAMISU && activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS");
            // a request already made and not worth a rationale means the user blocked it
            status.put("canRequest", !(sdk < Build.VERSION_CODES.TIRAMISU || granted || requestedBefore && !showRationale));
            return status;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void maybeShowNotificationPrompt() {
        // Returns quietly unless foregroundReady, the page's ready flag and the event subscription
        // all hold.
        if (!foregroundReady || !promptState.first || !subscriptions.isConnected()) {
            return;
        }
        // The state compared against RESUMED must be at or past it, and the activity must not be
        // finishing or destroyed.
        if (activity.l.c.compareTo(androidx.lifecycle.l_2.RESUMED) >= 0 && !activity.isFinishing() && !activity.isDestroyed()) {
            long now = System.currentTimeMillis();
            // A missing key is kept as null, so the first prompt is not delayed. 604800000 ms is
            // seven days: a prompt stamped at day 0 allows the next request from day 7, and a
            // stored time in the future blocks until seven days after it.
            Long lastPromptAt = prefs.contains("last_prompt_at") ? Long.valueOf(prefs.getLong("last_prompt_at", 0L)) : null;
            JSONObject status = getNotificationStatus();
            if (!status.optBoolean("canRequest")) {
                return;
            }
            boolean enabled = status.optBoolean("enabled");
            // No prompt is requested while any interactive operation is pending, so it cannot
            // overlap a permission dialog, picker or camera.
            boolean operationBusy = pendingOperation != null;
            // prompt again at most once a week
            if (!enabled
                    && !operationBusy
                    && (lastPromptAt == null || (now >= lastPromptAt && (now - lastPromptAt) >= 604800000L))) {
                // the page shows its own prompt and acknowledges it with this id
                currentPromptId = UUID.randomUUID().toString();
                // The new ID replaces any earlier one, so acknowledgements that carry an older ID
                // are answered stale_prompt.
                subscriptions.logEvent("notificationPromptRequested", new JSONObject(Collections.singletonMap("promptId", currentPromptId)));
            }
        }
    }

    // withdraws a prompt the page was asked to show
    public final void dismissNotificationPrompt() {
        // Only an open prompt produces a dismissed event; with no current ID the call does
        // nothing.
        if (currentPromptId != null) {
            subscriptions.logEvent("notificationPromptDismissed", new JSONObject(Collections.singletonMap("promptId", currentPromptId)));
            currentPromptId = null;
        }
    }

    public final SystemResult openExternalUrl(String url) {
        // Surrounding whitespace is trimmed, and URLs longer than 4096 characters are refused
        // before parsing.
        String trimmed = kotlin.text.StringsKt.trim(url).toString();
        if (!kotlin.text.StringsKt.isBlank(trimmed) && trimmed.length() <= 4096) {
            Object outcome;
            try {
                outcome = Uri.parse(trimmed);
            } catch (Throwable throwable) {
                outcome = new m5.d_2(throwable);
            }
            // A parse failure leaves uri null, which then fails the scheme check.
            Uri uri = (Uri) (outcome instanceof m5.d_2 ? null : outcome);
            String rawScheme = uri != null ? uri.getScheme() : null;
            String scheme = rawScheme != null ? rawScheme.toLowerCase(Locale.ROOT) : null;
            // Scheme matching ignores case, so a scheme written HTTPS passes, while ftp or any
            // other scheme gets the HTTP(S)-only error.
            if (kotlin.jvm.internal.Intrinsics.areEqual(scheme, "http") || kotlin.jvm.internal.Intrinsics.areEqual(scheme, "https")) {
                String host = uri != null ? uri.getHost() : null;
                // A web scheme with a missing or blank host is refused with the same HTTP(S)-only
                // error.
                if (host != null && !kotlin.text.StringsKt.isBlank(host)) {
                    // analytics runs before the launch and appContext gets the ok flag after it,
                    // the same pair openUrl uses for other schemes.
                    analytics.invoke();
                    Intent intent = new Intent("android.intent.action.VIEW", uri).addCategory("android.intent.category.BROWSABLE");
                    // The selector makes the system resolve an app in the browser category while
                    // the VIEW data still carries the URL, so an app that only claims links is not
                    // picked.
                    intent.setSelector(new Intent("android.intent.action.MAIN").addCategory("android.intent.category.APP_BROWSER"));
                    SystemResult result = startIntent(intent, true);
                    Boolean opened = result.ok;
                    appContext.invoke(opened);
                    return result;
                }
            }
            return new SystemResult(false, null, "invalid_payload", "Only HTTP(S) URLs are supported", 2);
        }
        return new SystemResult(false, null, "invalid_payload", "A valid HTTP(S) URL is required", 2);
    }

    public final SystemResult openStore(JSONObject payload) {
        // Defaults to this app's own package when packageName is absent.
        String targetPackage = payload.optString("packageName", activity.getPackageName());
        // The store-scheme intent is tried without passing on an error message. Only when it fails
        // is the web store page opened, and a failure there is reported with its message.
        SystemResult result = startIntent(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + targetPackage)), false);
        if (result.ok) {
            return result;
        }
        return startIntent(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + targetPackage)), true);
    }

    public final SystemResult openUrl(JSONObject payload) {
        String url = payload.optString("url");
        Object outcome;
        try {
            // The parse runs before the blank check, but its result is used only once the URL
            // proves non-blank.
            outcome = Uri.parse(url);
        } catch (Throwable throwable) {
            outcome = new m5.d_2(throwable);
        }
        Uri parsed = (Uri) (outcome instanceof m5.d_2 ? null : outcome);
        if (!kotlin.text.StringsKt.isBlank(url)) {
            String scheme = parsed != null ? parsed.getScheme() : null;
            // A URL with no scheme, such as a bare path, is refused.
            if (scheme != null && !kotlin.text.StringsKt.isBlank(scheme)) {
                Set webSchemes = kotlin.collections.SetsKt.setOf(new String[]{"http", "https"});
                String normalizedScheme = null;
                if (parsed != null) {
                    String parsedScheme = parsed.getScheme();
                    if (parsedScheme != null) {
                        normalizedScheme = parsedScheme.toLowerCase(Locale.ROOT);
                    }
                }
                // HTTP(S) in any case is passed to openExternalUrl as the original string, which
                // trims it again and checks host and length; any other scheme, such as tel or
                // mailto, opens directly through VIEW.
                if (kotlin.collections.CollectionsKt.contains(webSchemes, normalizedScheme)) {
                    return openExternalUrl(url);
                }
                analytics.invoke();
                SystemResult result = startIntent(new Intent("android.intent.action.VIEW", parsed), true);
                Boolean opened = result.ok;
                appContext.invoke(opened);
                return result;
            }
        }
        return new SystemResult(false, null, "invalid_payload", "A URL with a scheme is required", 2);
    }

    public final void pickImage(JSONObject payload, BridgeReplyHandler callback) throws IOException {
        // The slot is claimed before the payload is read, so a refused call leaves the running
        // pick's maxDimension and jpegQuality untouched.
        if (!beginOperation("image", callback)) {
            return;
        }
        // Missing keys reset to 1600 and 85 rather than keeping the previous call's values.
        maxDimension = payload.optInt("maxDimension", 1600);
        jpegQuality = payload.optInt("jpegQuality", 85);
        String source = payload.optString("source", "gallery");
        if (kotlin.jvm.internal.Intrinsics.areEqual(source, "gallery")) {
            int sdk = Build.VERSION.SDK_INT;
            // the max-limit lookups do not change the request
            if (sdk >= Build.VERSION_CODES.TIRAMISU || sdk >= Build.VERSION_CODES.R && c0.q0.C() >= 2) {
                MediaStore.getPickImagesMaxLimit();
            }
            if (sdk >= Build.VERSION_CODES.TIRAMISU || sdk >= Build.VERSION_CODES.R && c0.q0.C() >= 2) {
                MediaStore.getPickImagesMaxLimit();
            }
            app.activityresult.PickVisualMediaRequest request = new app.activityresult.PickVisualMediaRequest();
            request.mediaType = e.b_2.a;
            if (sdk >= Build.VERSION_CODES.TIRAMISU || sdk >= Build.VERSION_CODES.R && c0.q0.C() >= 2) {
                MediaStore.getPickImagesMaxLimit();
            }
            request.mediaType = e.c.a;
            request.defaultTab = e.a_2.a;
            // The request is launched with its final mediaType and default tab, and the image
            // operation stays open for the picker's result.
            pickImageLauncher.d0(request);
            return;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(source, "camera")) {
            // Captures go to a fresh temp file in the cache, and createTempFile adds random
            // digits, so each call gets a name such as capture_<digits>.jpg.
            File imagesDir = new File(activity.getCacheDir(), "alnevan/camera");
            imagesDir.mkdirs();
            File file = File.createTempFile("capture_", ".jpg", imagesDir);
            r.a_2 uriResolver = FileProvider.c(activity, activity.getPackageName() + ".alnevan.files");
            String canonical;
            try {
                canonical = file.getCanonicalPath();
            } catch (IOException exception) {
                androidx.fragment.app.m_2.v(file, "Failed to resolve canonical path for ");
                return;
            }
            // pick the longest configured root that contains the file
            Map.Entry match = null;
            for (Map.Entry entry : (Set<Map.Entry>) uriResolver.b.entrySet()) {
                String root = ((File) entry.getValue()).getPath();
                // The slash appended to the root keeps a root /x/cache from matching a file under
                // /x/cache2.
                if (FileProvider.a(canonical).startsWith(FileProvider.a(root).concat("/"))
                        && (match == null || root.length() > ((File) match.getValue()).getPath().length())) {
                    match = entry;
                }
            }
            if (match != null) {
                String root = ((File) match.getValue()).getPath();
                // The root is cut off with or without its trailing slash: root /r and file
                // /r/camera/a.jpg both give camera/a.jpg.
                String relative = root.endsWith("/") ? canonical.substring(root.length())
                        : canonical.substring(root.length() + 1);
                // The path becomes the root's name, a slash, then the relative path, each
                // URL-encoded with slashes kept in the relative part, under the content scheme and
                // uriResolver.a as authority.
                String encodedPath = Uri.encode((String) match.getKey()) + "/" + Uri.encode(relative, "/");
                Uri uri = new Uri.Builder().scheme("content").authority(uriResolver.a).encodedPath(encodedPath).build();
                // The URI is stored before the launch, while it is known here, and the image
                // operation stays pending.
                cameraOutputUri = uri;
                cameraLauncher.d0(uri);
                return;
            }
            androidx.fragment.app.m_2.w(h1.a_2.j("Failed to find configured root that contains ", canonical));
            return;
        }
        // Any other source ends the operation just claimed with invalid_payload, so the slot is
        // freed at once.
        finishOperation("image", new SystemResult(false, null, "invalid_payload", "source must be gallery or camera", 2));
    }

    public final void requestNotificationPermission(kotlin.jvm.functions.Function1 callback) {
        // Runs before any check, so even an already enabled or blocked state withdraws the prompt
        // and restarts the weekly wait.
        promptState.second = false;
        dismissNotificationPrompt();
        prefs.edit().putLong("last_prompt_at", System.currentTimeMillis()).apply();
        // Already enabled: the reply is success with the current status, and nothing is launched.
        if (getNotificationStatus().optBoolean("enabled")) {
            callback.invoke(new SystemResult(true, getNotificationStatus(), null, null, 12));
            return;
        }
        // When the system will not show the dialog (blocked, or below API 33 while disabled), the
        // reply points the page to app settings instead.
        if (!getNotificationStatus().optBoolean("canRequest")) {
            callback.invoke(new SystemResult(false, null, "permission_blocked", "Enable notifications in app settings", 2));
            return;
        }
        if (!beginOperation("notification_permission", callback)) {
            return;
        }
        // Recorded before the launch, so getNotificationStatus can later tell a blocked permission
        // from one that was never asked for.
        prefs.edit().putBoolean("requested_before", true).apply();
        Object outcome;
        try {
            notificationPermissionLauncher.d0("android.permission.POST_NOTIFICATIONS");
            outcome = kotlin.Unit.INSTANCE;
        } catch (Throwable throwable) {
            outcome = new m5.d_2(throwable);
        }
        // If the launch throws, the operation just claimed ends with internal_error; otherwise the
        // reply waits for the launcher's result.
        if (m5.e_2.a(outcome) != null) {
            finishOperation("notification_permission", new SystemResult(false, null, "internal_error", "Unable to request notification permission", 2));
        }
    }

    public final JSONObject getSafeArea() throws JSONException {
        // Root insets are null until the decor view is attached, and then every side is reported
        // as 0.
        WindowInsets rootInsets = activity.getWindow().getDecorView().getRootWindowInsets();
        Insets insets;
        // API 30 and later combine system bars and the display cutout; older releases read the
        // deprecated system-window insets. All values are in pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && rootInsets != null) {
            insets = rootInsets.getInsets(WindowInsets.Type.systemBars() | WindowInsets.Type.displayCutout());
        } else {
            insets = null;
        }
        JSONObject safeArea = new JSONObject();
        safeArea.put("left", insets != null ? insets.left : rootInsets != null ? rootInsets.getSystemWindowInsetLeft() : 0);
        safeArea.put("top", insets != null ? insets.top : rootInsets != null ? rootInsets.getSystemWindowInsetTop() : 0);
        safeArea.put("right", insets != null ? insets.right : rootInsets != null ? rootInsets.getSystemWindowInsetRight() : 0);
        int bottom = 0;
        if (insets != null) {
            bottom = insets.bottom;
        } else if (rootInsets != null) {
            bottom = rootInsets.getSystemWindowInsetBottom();
        }
        safeArea.put("bottom", bottom);
        return safeArea;
    }

    public final void saveImage(JSONObject payload, BridgeReplyHandler callback) {
        String dataUrl = payload.optString("dataUrl");
        Object outcome;
        try {
            int comma = kotlin.text.StringsKt.indexOf(dataUrl, ',', 0, false);
            // The comma must come after the 5-character data: prefix, the prefix must name an
            // image type, and the header before the comma must end with ;base64.
            if (comma <= 5 || !dataUrl.startsWith("data:image/") || !dataUrl.substring(0, comma).endsWith(";base64")) {
                throw new IllegalArgumentException("Expected a base64 image Data URL");
            }
            byte[] bytes = dataUrl.getBytes(kotlin.text.Charsets.UTF_8);
            // The 8 MiB cap (8388608 bytes) applies to the whole UTF-8 data URL before decoding,
            // so the image itself can be about three quarters of that.
            if (bytes.length > 8388608) {
                throw new IllegalArgumentException("Image Data URL exceeds 8 MB");
            }
            // The MIME type is the text from index 5 to the first semicolon:
            // data:image/png;base64,... gives image/png.
            String mimeType = dataUrl.substring(5, kotlin.text.StringsKt.indexOf(dataUrl, ';', 0, false));
            // Flag 0 is Base64.DEFAULT. Malformed input throws and comes back as invalid_payload
            // with the exception's message.
            byte[] decoded = Base64.decode(dataUrl.substring(comma + 1), 0);
            if (decoded.length == 0) {
                throw new IllegalArgumentException("Image Data URL is empty");
            }
            outcome = new kotlin.Pair(mimeType, decoded);
        } catch (Throwable throwable) {
            outcome = new m5.d_2(throwable);
        }
        Throwable error = m5.e_2.a(outcome);
        if (error == null) {
            kotlin.Pair image = (kotlin.Pair) outcome;
            // The default name is the current millis with a .jpg suffix, whatever the MIME type.
            String fileName = payload.optString("fileName", "alnevan_" + System.currentTimeMillis() + ".jpg");
            Pattern unsafeChars = Pattern.compile("[^A-Za-z0-9._-]");
            // Each character that is not a letter, digit, dot, underscore or dash becomes an
            // underscore, so my photo!.png turns into my_photo_.png; the result is then cut to 80
            // characters.
            String sanitized = unsafeChars.matcher(fileName).replaceAll("_");
            String truncated = kotlin.text.StringsKt.take(sanitized, 80);
            String displayName = kotlin.text.StringsKt.isBlank(truncated) ? "alnevan.jpg" : truncated;
            // Before API 29 the bytes wait in pendingSaveBytes and the save launcher starts with
            // the suggested name while holding the save_image slot. API 29 and later write in the
            // background and claim no slot.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!beginOperation("save_image", callback)) {
                    return;
                }
                pendingSaveBytes = (byte[]) image.getSecond();
                saveImageLauncher.d0(displayName);
                return;
            }
            executor.execute(new io.sentry.android.core.BackgroundJob(this, displayName, image, callback, 5));
            return;
        }
        // Any validation or decoding failure is answered at once as invalid_payload with the
        // exception's message.
        callback.invoke(new SystemResult(false, null, "invalid_payload", error.getMessage(), 2));
    }

    // API 29+: writes the image to the shared Pictures collection (run by BackgroundJob kind 5 on the executor)
    public final void saveToGallery(String displayName, kotlin.Pair image, Object callback) {
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = null;
        SystemResult result;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, (String) image.getFirst());
            // IS_PENDING 1 keeps the new entry hidden from other apps while it is written; it is
            // set back to 0 only after all bytes are out.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            uri = resolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            if (uri == null) {
                throw new IllegalStateException("Unable to create the gallery entry");
            }
            try (OutputStream output = resolver.openOutputStream(uri)) {
                if (output == null) {
                    throw new IllegalStateException("Unable to open destination");
                }
                output.write((byte[]) image.getSecond());
            }
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
            result = new SystemResult(true, new JSONObject().put("uri", uri.toString()), null, null, 12);
        } catch (Throwable throwable) {
            // On any failure the created row is deleted, so no empty or partial image stays in the
            // gallery; errors from the delete are ignored.
            if (uri != null) {
                try {
                    resolver.delete(uri, null, null);
                } catch (Throwable ignored) {
                }
            }
            result = new SystemResult(false, null, "internal_error", throwable.getMessage(), 2);
        }
        // The result is posted to mainHandler, so the callback runs on the main thread whether the
        // write worked or not.
        mainHandler.post(new app.tasks2.MultiTask(16, callback, result));
    }

    public final SystemResult setOrientation(JSONObject payload) throws JSONException {
        String orientation = payload.optString("orientation");
        Integer requested = null;
        if (orientation != null) {
            // Values are ActivityInfo orientation codes: landscapeLeft is landscape (0),
            // landscapeRight is reverse landscape (8), sensorLandscape is 6, portrait is 1, and
            // unspecified (-1) lets the system choose.
            switch (orientation) {
                case "landscapeLeft":
                    requested = 0;
                    break;
                case "sensorLandscape":
                    requested = 6;
                    break;
                case "unspecified":
                    requested = -1;
                    break;
                case "portrait":
                    requested = 1;
                    break;
                case "landscapeRight":
                    requested = 8;
                    break;
                default:
                    break;
            }
        }
        if (requested != null) {
            activity.setRequestedOrientation(requested);
            return new SystemResult(true, new JSONObject().put("orientation", orientation), null, null, 12);
        }
        // Any other name, including an empty one, is echoed back in the error message.
        return new SystemResult(false, null, "invalid_payload", h1.a_2.j("Unsupported orientation: ", orientation), 2);
    }

    public final SystemResult shareText(JSONObject payload) {
        String extraText = payload.optString("text");
        // Unlike copyText, blank text is refused here.
        if (kotlin.text.StringsKt.isBlank(extraText)) {
            return new SystemResult(false, null, "invalid_payload", "text is required", 2);
        }
        Intent sendIntent = new Intent("android.intent.action.SEND");
        sendIntent.setType("text/plain");
        sendIntent.putExtra("android.intent.extra.TEXT", extraText);
        // A title is sent both as the share extra and as the chooser heading; without one, the
        // chooser gets a null title.
        if (payload.has("title")) {
            sendIntent.putExtra("android.intent.extra.TITLE", payload.optString("title"));
        }
        Intent chooser = Intent.createChooser(sendIntent, payload.optString("title", null));
        return startIntent(chooser, true);
    }

    public final SystemResult startIntent(Intent intent, boolean reportFailure) {
        try {
            // Any Exception maps to not_found, not only a missing activity.
            activity.startActivity(intent);
            return new SystemResult(true, new JSONObject(), null, null, 12);
        } catch (Exception exception) {
            // reportFailure only decides whether the exception message goes with the error;
            // openStore passes false for its first try.
            if (reportFailure) {
                return new SystemResult(false, null, "not_found", exception.getMessage(), 2);
            }
            return new SystemResult(false, null, "not_found", null, 2);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of type erasure, so the original throwable leaves
        // unchanged, and callers write throw sneakyThrow(...) to satisfy flow analysis.
        throw (T) thrown;
    }
}
