/*
 * Keeps a kind tag and two untyped fields, primary and secondary, whose contents depend on which
 * constructor built the holder. Each method serves one use and casts the fields to what that use's
 * constructor stored: a kind-10 holder builds a "Name{key=value, ...}" string through addEntry and
 * toString; kind 3 checks web sign-in requests; kind 11 looks up string resources; kind 12 caches
 * availability results; and kind 6 keeps weak maps of pending results that failPendingResults
 * fails and that a kind-8 holder unregisters from. Other methods handle RPC retries, buffering
 * events for a sink, retrying trigger registration and delivering font results. Calling a method
 * on a holder of another kind ends in a ClassCastException.
 */
package app.messenger;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.shyx.baji8.R;

import kotlin.collections.ArrayDeque;
import tasks.CompletionListener;
import tasks.Continuation;
import tasks.ContinuationListener;
import tasks.PendingTask;
import tasks.TaskCompletionSource;
import tasks.TaskExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import concurrent.FontFailedRunnable;
import concurrent.TaggedRunnable;

import org.json.JSONObject;

import app.auth.AlneVanConfig;
import app.auth.FirebaseAndroidConfig;
import app.auth.InitMode;
import app.auth.NativeEvent;

import adapters.Adapter;
import api.ApiException;
import api.ErrorCallback;
import apps.AppConfig;
import apps.AppHandle;
import availability.AvailabilityChecker;
import common.ClientApi;
import common.Preconditions;
import executors.CallbackExecutor;
import fontprovider.FontResult;
import fonts.FontCallback;
import kotlin.jvm.internal.Intrinsics;
import results.Failure;
import kotlin.Unit;
import kotlin.text.StringsKt;
import text.Builders;

import analytics.DelayedTask;
import analytics.Flags;
import analytics.Logger;
import analytics.Trigger;
import analytics.TriggerRegistrar;
import analytics.TriggerSource;

import app.config.MeasurementService;

public final class TaggedHolder implements CompletionListener, Continuation {
    public final int kind;
    /**
     * Neither field is checked against kind before a method casts it.
     */
    public Object primary;
    public Object secondary;
    public TaggedHolder(int kind) {
        this.kind = kind;
        // Kind 6 gets two synchronized weak maps for failPendingResults. Kind 12 gets the
        // version-status cache for checkAvailability. Every other kind given here gets an
        // ArrayDeque.
        switch(kind) {
            case 6:
                // Keys are weakly held, so results nothing else references can drop out.
                // failPendingResults reads primary as pending result to Boolean and secondary as
                // TaskCompletionSource to Boolean.
                this.primary = Collections.synchronizedMap(new WeakHashMap());
                this.secondary = Collections.synchronizedMap(new WeakHashMap());
                break;
            case 12:
                AvailabilityChecker instance = AvailabilityChecker.INSTANCE;
                this.primary = new SparseIntArray();
                this.secondary = instance;
                break;
            default:
                this.primary = new ArrayDeque();
                break;
        }
    }
    public TaggedHolder(TriggerSource suc) {
        this.kind = 15;
        this.secondary = suc;
    }
    /**
     * The package name of a known resource is stored so that getStringByName searches names in
     * that same package.
     */
    public TaggedHolder(Context context) {
        this.kind = 11;
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }
    public TaggedHolder(String id, Adapter adapter, ErrorCallback errorCallback) {
        this.kind = 5;
        this.secondary = id;
        this.primary = adapter;
    }
    /**
     * A null owner throws at once. unregister later removes source from the owner's secondary map,
     * the TaskCompletionSource map of a kind-6 holder.
     */
    public TaggedHolder(TaggedHolder owner, TaskCompletionSource source) {
        this.kind = 8;
        this.primary = source;
        Objects.requireNonNull(owner);
        this.secondary = owner;
    }
    public TaggedHolder(app.auth.GoogleAuthConfig config) {
        this.kind = 3;
        this.primary = config;
    }
    /**
     * The target supplies only its simple class name for toString; primary collects the
     * "key=value" strings from addEntry.
     */
    public TaggedHolder(Object target) {
        this.kind = 10;
        this.secondary = target;
        this.primary = new ArrayList();
    }
    public TaggedHolder(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    /**
     * Takes secondary before primary, the opposite order to the three-argument form, so arguments
     * passed in the wrong order land in swapped fields.
     */
    public TaggedHolder(int kind, Object secondary, Object primary, boolean skip) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
    /**
     * Exactly one of primary (Messenger) or secondary (MessengerCompat) ends up non-null. A null
     * descriptor fails both equals checks and is logged as "null" before the RemoteException.
     */
    public TaggedHolder(IBinder binder) throws RemoteException {
        this.kind = 0;
        String localDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(localDescriptor, "android.os.IMessenger")) {
            this.primary = new Messenger(binder);
            this.secondary = null;
        }
        else if (Objects.equals(localDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.secondary = new MessengerCompat(binder);
            this.primary = null;
        }
        else {
            StringBuilder sb = new StringBuilder("Invalid interface descriptor: ");
            sb.append(localDescriptor);
            Log.w("MessengerIpcClient", sb.toString());
            throw new RemoteException();
        }
    }
    public final void addEntry(Object obj, String str) {
        int length = str.length();
        String valueOf = String.valueOf(obj);
        // Capacity is key length plus value length plus one for "="; for key "id" and obj 42 the
        // entry is "id=42", length 5. A null obj becomes "null".
        int length2 = valueOf.length() + length + 1;
        String entry = Builders.concat(new StringBuilder(length2), str, "=", valueOf);
        ((ArrayList)this.primary).add(entry);
    }
    /**
     * Errors come in a fixed order: bad configuration, then a bad origin, then a login already in
     * progress. A non-null secondary holds the active login token (WebBridgeDispatcher kind 28, its
     * target the origin) and blocks any second login.
     */
    public final app.bridge2.WebBridgeDispatcher beginSignIn(String origin, String expectedOrigin) throws app.auth.AdjustBridgeException {
        app.auth.GoogleAuthConfig config = (app.auth.GoogleAuthConfig)this.primary;
        String str = config.webClientId;
        Set set = config.normalizedOrigins;
        boolean z = config.allowAnyHttpsOrigin;
        // Besides a client ID matching the pattern, either allowAnyHttpsOrigin must be set or the
        // origin set must be non-empty.
        if (!Pattern.compile("[A-Za-z0-9-]+\\.apps\\.googleusercontent\\.com").matcher(str).matches() || !(z || !set.isEmpty())) {
            throw new app.auth.AdjustBridgeException("not_configured");
        }
        String g = app.auth.AppConfigUtils.toHttpsOriginFromUri(origin);
        // Both URIs are normalized to an https origin and must agree. A URI that cannot be
        // normalized gives null and is rejected even when any https origin is allowed.
        if (g == null || !(z || set.contains(g)) || !g.equals(app.auth.AppConfigUtils.toHttpsOriginFromUri(expectedOrigin))) {
            throw new app.auth.AdjustBridgeException("forbidden_origin");
        }
        if (this.secondary != null) {
            throw new app.auth.AdjustBridgeException("login_in_progress");
        }
        app.bridge2.WebBridgeDispatcher state = new app.bridge2.WebBridgeDispatcher(28, g);
        this.secondary = state;
        return state;
    }
    @Override
    public final Object continueWith(PendingTask task) {
        Rpc rpc = (Rpc)this.primary;
        Bundle extras = (Bundle)this.secondary;
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle response = (Bundle)task.getResult();
        if (response != null && response.containsKey("google.messenger")) {
            // the response asks for the request to be sent again
            PendingTask retry = rpc.send(extras);
            TaskExecutor n = TaskExecutor.INSTANCE;
            io.sentry.hints.j_2 n2 = io.sentry.hints.j_2.n;
            PendingTask result = new PendingTask();
            ContinuationListener listener = new ContinuationListener(n, n2, result);
            retry.listenerQueue.add(listener);
            retry.flushIfComplete();
            return result;
        }
        return task;
    }
    /**
     * secondary is an optional sink taking the event's JSON text. Any Throwable from toJson or
     * invoke counts as a failed delivery. A delivered event is not buffered; a failed one disables
     * the sink until secondary is set again.
     */
    public final void enqueue(NativeEvent entry) {
        ArrayDeque queue = (ArrayDeque)this.primary;
        kotlin.jvm.functions.Function1 sink = (kotlin.jvm.functions.Function1)this.secondary;
        boolean keep = false;
        if (sink != null) {
            Object r;
            try {
                String s = entry.toJson().toString();
                sink.invoke(s);
                r = Unit.INSTANCE;
            }
            catch (Throwable t) {
                r = new Failure(t);
            }
            keep = !(r instanceof Failure);
        }
        if (!keep) {
            // delivery failed: drop the sink and buffer the event, keeping at most 20
            this.secondary = null;
            // With 20 events queued, one oldest event is removed before the new one is added, so
            // the newest 20 remain.
            while (queue.size() >= 20) {
                queue.removeFirst();
            }
            queue.addLast(entry);
        }
    }
    /**
     * An existing "[DEFAULT]" app is returned first. Otherwise one is initialized from the stored
     * config, unless the mode is HOST_MANAGED or required fields are missing, in which case null
     * is returned. A blank sender ID is passed as null.
     */
    public final synchronized AppHandle getApp() {
        AppHandle app = findDefaultApp();
        if (app != null) {
            return app;
        }
        FirebaseAndroidConfig localOptions = ((AlneVanConfig)secondary).firebase;
        if (localOptions.initializationMode != InitMode.HOST_MANAGED && localOptions.hasAllRequiredFields()) {
            Preconditions.checkNotEmpty(((AlneVanConfig)secondary).firebase.apiKey, "ApiKey must be set.");
            Preconditions.checkNotEmpty(((AlneVanConfig)secondary).firebase.appId, "ApplicationId must be set.");
            return AppHandle.initialize((Context)primary, new AppConfig(((AlneVanConfig)secondary).firebase.appId, ((AlneVanConfig)secondary).firebase.apiKey, null, null, (!StringsKt.isBlank(((AlneVanConfig)secondary).firebase.messagingSenderId)) ? ((AlneVanConfig)secondary).firebase.messagingSenderId : null, null, null, ((AlneVanConfig)secondary).firebase.projectId));
        }
        return null;
    }
    /**
     * The instances are copied while holding AppHandle.LOCK, so the search runs without the lock.
     * Every app visited before the match goes through checkNotDeleted. The result is the first app
     * named "[DEFAULT]", or null.
     */
    public static AppHandle findDefaultApp() {
        ArrayList<AppHandle> apps;
        synchronized (AppHandle.LOCK) {
            apps = new ArrayList<>(AppHandle.INSTANCES.values());
        }
        int count = apps.size();
        int index = 0;
        AppHandle result;
        while (true) {
            result = null;
            if (index >= count) {
                break;
            }
            Object next = apps.get(index);
            ++index;
            AppHandle localBasicFirebaseApp = (AppHandle)next;
            localBasicFirebaseApp.checkNotDeleted();
            if (Intrinsics.areEqual(localBasicFirebaseApp.name, "[DEFAULT]")) {
                result = (AppHandle)next;
                break;
            }
        }
        return result;
    }
    public final String getStringByName(String name) {
        Resources resources = (Resources)this.primary;
        int identifier = resources.getIdentifier(name, "string", (String)this.secondary);
        // getIdentifier returns 0 when no string of that name exists in the package, which this
        // method reports as null.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }
    /**
     * True while a sink is set; enqueue clears it after the first failed delivery.
     */
    public final synchronized boolean isConnected() {
        return (kotlin.jvm.functions.Function1)this.secondary != null;
    }
    /**
     * Must run on the registrar's worker thread. The trigger goes back into the pending set either
     * way. retryCount is both the delay in seconds and the doubling counter: with a limit of 8,
     * retries are scheduled after 1, 2, 4 and 8 seconds, and at 16 the count resets to 1 and only
     * a warning is logged.
     */
    public final void scheduleRetry(Throwable th) {
        TriggerRegistrar registrar = (TriggerRegistrar)this.secondary;
        registrar.checkOnWorkerThread();
        MeasurementService host = registrar.host;
        registrar.registering = false;
        registrar.pendingTriggers().add((Trigger)this.primary);
        int intValue = (Integer) Flags.triggerRetryLimit.get(null);
        if (registrar.retryCount > intValue) {
            registrar.retryCount = 1;
            MeasurementService.ensureInitialized(host.logger);
            Logger logger = host.logger;
            logger.warning.logArgs(Logger.wrap(host.appInfo().getAppId()), Logger.wrap(th.toString()), "registerTriggerAsync failed. May try later. App ID, throwable");
            return;
        }
        MeasurementService.ensureInitialized(host.logger);
        host.logger.warning.logMessage("registerTriggerAsync failed. App ID, delay in seconds, throwable", Logger.wrap(host.appInfo().getAppId()), Logger.wrap(String.valueOf(registrar.retryCount)), Logger.wrap(th.toString()));
        int delaySeconds = registrar.retryCount;
        if (registrar.retryTask == null) {
            // The delayed task is created once and reused for later retries.
            registrar.retryTask = new DelayedTask(registrar, host, 1);
        }
        registrar.retryTask.schedule(delaySeconds * 1000L);
        // doubles the delay for the next attempt
        registrar.retryCount += registrar.retryCount;
    }
    public final synchronized void logEvent(String str, JSONObject jSONObject) {
        this.enqueue(new NativeEvent(str, jSONObject));
    }
    public final void dispatchFontResult(FontResult result) {
        CallbackExecutor executor = (CallbackExecutor)this.secondary;
        FontCallback callback = (FontCallback)this.primary;
        int status = result.status;
        // Status 0 delivers the typeface; any other status is passed to the failure runnable. Both
        // run on the stored executor, not on the caller's thread.
        if (status == 0) {
            executor.execute(new TaggedRunnable(23, callback, result.typeface));
            return;
        }
        executor.execute(new FontFailedRunnable(callback, status));
    }
    /**
     * Results are cached by the API's minimum version, and -1 marks a missing entry. With {20: 0}
     * cached, a request for 15 finds key 20 > 15 with status 0 and stores 0 without asking the
     * checker. A request for 25 finds no larger key, so the checker is asked and its answer,
     * including non-zero ones, is cached.
     */
    public final int checkAvailability(Context context, ClientApi api) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(api);
        int j = api.getMinVersion();
        SparseIntArray sparseIntArray = (SparseIntArray)this.primary;
        int cached;
        synchronized (sparseIntArray) {
            cached = sparseIntArray.get(j, -1);
        }
        if (cached != -1) {
            return cached;
        }
        sparseIntArray = (SparseIntArray)this.primary;
        synchronized (sparseIntArray) {
            // a newer version already known to be available means this one is too
            int status = 0;
            int n = 0;
            while (true) {
                if (n >= sparseIntArray.size()) {
                    status = -1;
                    break;
                }
                final int key = sparseIntArray.keyAt(n);
                if (key > j && sparseIntArray.get(key) == 0) {
                    break;
                }
                ++n;
            }
            if (status == -1) {
                status = ((AvailabilityChecker)this.secondary).getStatus(context, j);
            }
            (sparseIntArray).put(j, status);
            return status;
        }
    }
    /**
     * Both maps are copied under their own locks, and the entries are failed outside those locks.
     * With failAll false, only entries mapped to true are touched; with failAll true, every entry
     * is. Task sources receive an ApiException built from status.
     */
    public final void failPendingResults(boolean failAll, Status status) {
        final Map primary = (Map)this.primary;
        HashMap resultsCopy;
        synchronized (primary) {
            resultsCopy = new HashMap<>(primary);
        }
        final Map map = (Map)this.secondary;
        HashMap sourcesCopy;
        synchronized (map) {
            sourcesCopy = new HashMap<>(map);
        }
        for (final Map.Entry entry : (Set<Map.Entry>) resultsCopy.entrySet()) {
            if (!failAll && !(Boolean) entry.getValue()) {
                continue;
            }
            ((BasePendingResult) entry.getKey()).c(status);
        }
        for (final Map.Entry entry2 : (Set<Map.Entry>) sourcesCopy.entrySet()) {
            if (!failAll && !(Boolean) entry2.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(status));
        }
    }
    @Override
    public final String toString() {
        switch (this.kind) {
            case 10:
            {
                // For a target of class Foo with entries "a=1" and "b=2" the result is "Foo{a=1,
                // b=2}"; with no entries it is "Foo{}".
                StringBuilder sb = new StringBuilder(100);
                sb.append(this.secondary.getClass().getSimpleName());
                sb.append('{');
                final ArrayList c = (ArrayList)this.primary;
                final int size = c.size();
                for (int i = 0; i < size; ++i) {
                    sb.append((String)c.get(i));
                    if (i < size - 1) {
                        sb.append(", ");
                    }
                }
                sb.append('}');
                return sb.toString();
            }
            default: {
                return super.toString();
            }
        }
    }
    @Override
    public final void unregister(PendingTask listenerKey) {
        ((Map) ((TaggedHolder)this.secondary).secondary).remove((TaskCompletionSource)this.primary);
    }
}
