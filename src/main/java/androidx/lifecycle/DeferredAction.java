/*
 * Runs one of many deferred actions on its target, chosen by kind. The actions include process
 * lifecycle dispatch, saving a string deque to preferences, messaging timeouts, cache-directory
 * cleanup, executor purging, SDK integration hooks, credential-selector errors, MainActivity's
 * resume handling, a remote config fetch posted back to the main handler, and, by default,
 * network-change logging through SystemBridge. Each case reads and writes its target's fields
 * directly. Any state it touches is therefore shared with every other holder of that object. The
 * two extra constructors fix kind at 8 or 12.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.util.Log;
import android.view.Window;

import androidx.core.app.FrameMetricsAggregator;

import com.example.fireadjust.MainActivity;
import com.google.android.gms.internal.measurement.ne;

import io.sentry.SentryLevel;
import io.sentry.android.core.AppState$LifecycleObserver;
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.e4_2;
import io.sentry.n5_2;
import io.sentry.w4_2;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import app.auth.AlneVanWebSession;
import app.auth.RemoteConfigFetcher;
import app.auth.RetryFlags;
import app.auth.SystemBridge;
import callbacks.CallbackRunnable;
import dispatch.CredentialRequest;
import errors.CredentialError;
import files.FileHelper;
import frames.AggregatorHolder;
import futures.TrackerHolder;
import messaging.IntentWork;
import messaging.MessagingTask;
import messenger.FrameMetricsTracker;
import app.messenger.TaggedHolder;
import outcome.FailedResult;
import queue.TaskQueue;
import runtime.Checks;
import app.tasks.ActivityCallbackHelper;
import app.tasks.ViewRemovalTask;
import app.tasks2.Dispatcher;
import app.tasks2.MultiTask;

/**
 * One Runnable multiplexes many unrelated deferred actions: kind picks the case and target is the
 * object it acts on, cast inside that case. The kind and the target type must agree, or the cast throws
 * ClassCastException when the task runs.
 */
public final class DeferredAction implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Only case 7 uses count, as the number of schedule-and-cancel rounds done so far.
        int count = 0;
        switch (this.kind) {
            case 0:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                s registry = processLifecycleOwner.q;
                // ON_PAUSE goes out only when field m is zero, and it sets n. ON_STOP also needs l
                // at zero and n already set, so stop is never dispatched before pause has been
                // recorded.
                if (processLifecycleOwner.m == 0) {
                    processLifecycleOwner.n = true;
                    registry.d(k_2.ON_PAUSE);
                }
                if (processLifecycleOwner.l == 0 && processLifecycleOwner.n) {
                    registry.d(k_2.ON_STOP);
                    // o is set only on the path that dispatched ON_STOP. It stays unchanged when
                    // stop is skipped.
                    processLifecycleOwner.o = true;
                    return;
                }
                return;
            case 1:
                ViewRemovalTask viewRemovalTask = (ViewRemovalTask) this.target;
                Runnable runnable = viewRemovalTask.pendingRunnable;
                // The pending action runs at most once. It is cleared only after run() returns, so
                // if it throws, it stays set for a later attempt.
                if (runnable != null) {
                    runnable.run();
                    viewRemovalTask.pendingRunnable = null;
                    return;
                }
                return;
            case 2:
                ActivityCallbackHelper.dispatch((ActivityCallbackHelper) this.target);
                return;
            case 3:
                ne queueStore = (ne) this.target;
                // The deque is serialized under its own monitor, so the snapshot is consistent
                // only if writers lock the same object.
                synchronized (queueStore.o) {
                    SharedPreferences.Editor editor = queueStore.l.edit();
                    String key = queueStore.m;
                    StringBuilder builder = new StringBuilder();
                    // Every entry is followed by the separator, the last one included. For
                    // example, "a" and "b" with "," are stored as "a,b,". An empty deque stores
                    // "".
                    for (String entry : queueStore.o) {
                        builder.append(entry);
                        builder.append(queueStore.n);
                    }
                    // apply() commits asynchronously, so the value may not be on disk when run()
                    // returns.
                    editor.putString(key, builder.toString()).apply();
                }
                return;
            case 4:
                IntentWork work = (IntentWork) this.target;
                // On timeout the work is logged and its completion is given a null result, so
                // anything waiting on it is released.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + work.intent.getAction() + " finishing.");
                work.completion.trySetResult(null);
                return;
            case 5:
                MessagingTask task = (MessagingTask) this.target;
                ((TaskQueue) task.executor).submit(new CallbackRunnable(7, task));
                return;
            case 6:
                // listFiles() returns null when the path is not a directory or cannot be read, and
                // then nothing is deleted.
                File[] files = ((File) this.target).listFiles();
                if (files != null) {
                    // Deletes entries last modified more than five minutes before e4_2.f.
                    for (File file : files) {
                        // The comparison is strict, so a file modified exactly at the 300000 ms
                        // cutoff is kept.
                        if (file.lastModified() < e4_2.f - 300000L) {
                            // lastModified() returns 0 for a file that has vanished or cannot be
                            // read. That is below any positive cutoff, so such a file is also
                            // passed to FileHelper.delete. For example, if e4_2.f is 1,000,000 ms,
                            // the cutoff is 700,000: a file stamped 699,999 is deleted and one
                            // stamped 700,000 is kept.
                            FileHelper.delete(file);
                        }
                    }
                    return;
                }
                return;
            case 7:
                w4_2 executorService = (w4_2) this.target;
                // Schedules and cancels 40 far-future tasks, then purges the queue.
                while (true) {
                    // The executor is read again on every round, but it is the same field each
                    // time. The loop runs exactly 40 schedule calls before the single purge.
                    ScheduledThreadPoolExecutor scheduler = executorService.a;
                    try {
                        if (count < 40) {
                            // The 365-day delay means the task cannot run before cancel(true).
                            // purge() then drops the 40 cancelled entries from the work queue.
                            scheduler.schedule(executorService.c, 365L, TimeUnit.DAYS).cancel(true);
                            count++;
                        } else {
                            scheduler.purge();
                            return;
                        }
                    } catch (RejectedExecutionException e) {
                        return;
                    }
                }
            case 8:
                io.sentry.android.core.a_2 watchDog = (io.sentry.android.core.a_2) this.target;
                // uptimeMillis counts from boot, is not changed by wall-clock adjustments, and
                // stops during deep sleep. Case 14 stores a value from the same clock.
                watchDog.s = SystemClock.uptimeMillis();
                watchDog.t.set(false);
                return;
            case 9:
                // The tracker is reached through a chain of casts. Each holder must carry the
                // expected type, or ClassCastException is thrown when the task runs.
                FrameMetricsTracker tracker = ((FrameMetricsAggregator) ((io.sentry.util.e_2) ((AggregatorHolder) this.target).aggregatorProvider).a()).a;
                ArrayList activities = (ArrayList) tracker.activities;
                // The loop walks backwards so remove(i) does not shift entries that have not been
                // visited yet. Entries whose Activity has been collected are left in the list.
                for (int i = activities.size() - 1; i >= 0; i--) {
                    Reference reference = (WeakReference) activities.get(i);
                    Activity activity = (Activity) reference.get();
                    if (reference.get() != null) {
                        // Each live activity's window stops sending frame metrics to the shared
                        // listener before its entry is dropped. The listener itself is kept for
                        // the other entries.
                        activity.getWindow().removeOnFrameMetricsAvailableListener((Window.OnFrameMetricsAvailableListener) tracker.listener);
                        activities.remove(i);
                    }
                }
                return;
            case 10:
                ((io.sentry.android.core.g_2) this.target).h(true);
                return;
            case 11:
                ((io.sentry.android.core.t_2) this.target).a(true, null);
                return;
            case 12:
                AppState$LifecycleObserver observer = (AppState$LifecycleObserver) this.target;
                // A null observer makes this case a no-op.
                if (observer != null) {
                    ProcessLifecycleOwner.t.q.f(observer);
                    return;
                }
                return;
            case 13:
                SystemEventsBreadcrumbsIntegration systemEventsBreadcrumbsIntegration = (SystemEventsBreadcrumbsIntegration) this.target;
                systemEventsBreadcrumbsIntegration.s(systemEventsBreadcrumbsIntegration.n);
                return;
            case 14:
                ((AnrProfilingIntegration) this.target).p = SystemClock.uptimeMillis();
                return;
            case 15:
                ((io.sentry.internal.modules.f_2) this.target).a();
                return;
            case 16:
                io.sentry.android.core.performance.f_2.a((io.sentry.android.core.performance.f_2) ((TrackerHolder) this.target).tracker);
                return;
            case 17:
                io.sentry.cache.f_2 scopeObserver = (io.sentry.cache.f_2) this.target;
                try {
                    ((io.sentry.cache.tape.g_2) scopeObserver.b.a()).clear();
                    return;
                } catch (IOException e) {
                    scopeObserver.a.getLogger().m(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e);
                    return;
                }
            case 18:
                io.sentry.logger.c batchProcessor = (io.sentry.logger.c) this.target;
                batchProcessor.p.a(batchProcessor.m.getShutdownTimeoutMillis());
                return;
            case 19:
                // Case 19 runs exactly the same steps as case 18 on the same target type. A change
                // to one should be copied to the other.
                io.sentry.logger.c batchProcessor2 = (io.sentry.logger.c) this.target;
                batchProcessor2.p.a(batchProcessor2.m.getShutdownTimeoutMillis());
                return;
            case 20:
                ((CredentialRequest) this.target).getCallback().onError(new CredentialError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 2));
                return;
            case 21:
                ((Dispatcher) this.target).getCallback().onError(new CredentialError("Failed to launch the selector UI. Hint: ensure the `context` parameter is an Activity-based context.", 2));
                return;
            case 22:
                MainActivity mainActivity = (MainActivity) this.target;
                // Nothing runs for an activity that is already destroyed.
                if (!mainActivity.isDestroyed()) {
                    AlneVanWebSession alneVanWebSession = mainActivity.alneVanSession;
                    if (alneVanWebSession == null) {
                        // If failUninitialized returns, throw null raises NullPointerException, so
                        // execution never continues with a null session.
                        Checks.failUninitialized("alneVanSession");
                        throw null;
                    }
                    alneVanWebSession.refresh();
                    SystemBridge systemBridge = alneVanWebSession.networkMonitor;
                    TaggedHolder taggedHolder = systemBridge.subscriptions;
                    RetryFlags retryFlags = systemBridge.promptState;
                    // The order matters: refresh, mark the foreground ready, clear the second
                    // retry flag when notifications are enabled, and log appResumed only if the
                    // first flag is set and the connection is live. Only then is the prompt
                    // considered.
                    systemBridge.foregroundReady = true;
                    // getNotificationStatus() is called again for the appResumed event, so the
                    // logged status is read fresh and not reused from the enabled check.
                    if (systemBridge.getNotificationStatus().optBoolean("enabled")) {
                        retryFlags.second = false;
                    }
                    if (retryFlags.first && taggedHolder.isConnected()) {
                        taggedHolder.logEvent("appResumed", systemBridge.getNotificationStatus());
                    }
                    systemBridge.maybeShowNotificationPrompt();
                    return;
                }
                return;
            case 23:
                RemoteConfigFetcher remoteConfigFetcher = (RemoteConfigFetcher) this.target;
                s2.RemoteFetchClient fetchClient = remoteConfigFetcher.fetchClient;
                Object outcome;
                // fetch() runs on whichever thread runs this task. Any Throwable, errors included,
                // is caught and turned into a FailedResult, so an outcome is always posted.
                try {
                    outcome = fetchClient.fetch();
                } catch (Throwable throwable) {
                    outcome = new FailedResult(throwable);
                }
                // Success or FailedResult alike goes back through the main handler as MultiTask
                // kind 11. The fetcher therefore deals with the outcome on that handler's thread,
                // not on the fetching thread.
                remoteConfigFetcher.mainHandler.post(new MultiTask(11, remoteConfigFetcher, outcome));
                return;
            default:
                // Every kind not matched above lands here, whether it is 24, a larger value or a
                // negative one, and each needs a SystemBridge target.
                SystemBridge bridge = (SystemBridge) this.target;
                JSONObject networkInfo = bridge.getNetworkInfo();
                String networkJson = networkInfo.toString();
                // getClass() throws NullPointerException if toString() ever returned null.
                networkJson.getClass();
                // networkChanged is logged only when the JSON text differs from the last one kept
                // in pendingText. Because this is a text comparison, a change in key order alone
                // also counts as a change.
                if (!networkJson.equals(bridge.pendingText)) {
                    // pendingText is updated before the event is logged. If logEvent throws, the
                    // same JSON is not logged on the next run, because it now equals pendingText.
                    bridge.pendingText = networkJson;
                    bridge.subscriptions.logEvent("networkChanged", networkInfo);
                    return;
                }
                return;
        }
    }

    /**
     * This constructor always builds the case-8 task, with watchDog as its target.
     */
    public DeferredAction(io.sentry.android.core.a_2 watchDog, n5_2 options) {
        this.kind = 8;
        this.target = watchDog;
    }

    /**
     * This constructor always builds the case-12 task. Only the observer is stored.
     */
    public DeferredAction(io.sentry.android.core.e0_2 appState, AppState$LifecycleObserver observer) {
        this.kind = 12;
        this.target = observer;
    }
}
