/*
 * Single Runnable that carries deferred work for many callers: kind chooses a branch at run time,
 * and first and second hold that branch's two operands, cast to whatever types the branch expects.
 * The branches cover lifecycle setup for the host activity, SDK and job callbacks, completing a
 * Completer or ChainedFuture from another source, scope-cache writes and several integration
 * steps, and delivering credential results or errors to a callback. Callers must pair each kind
 * with operands of the matching types, or the casts in run() throw ClassCastException. Kinds above
 * 28 all fall into the default branch.
 */
package app.tasks;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.view.Choreographer;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.messaging.FirebaseMessaging;

import io.sentry.ILogger;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.ShutdownHookIntegration;
import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.AnrIntegration;
import io.sentry.android.core.FeedbackShakeIntegration;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.anr.AnrProfilingIntegration;
import io.sentry.android.core.e0_2;
import io.sentry.android.core.m1_2;
import io.sentry.e1_2;
import io.sentry.i1_2;
import io.sentry.x3_2;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import completion.Completer;
import credentialapi.CredentialResult;
import credentialapi.ResultCallback;
import dispatch.CredentialRequest;
import errors.CredentialError;
import futures.ChainedFuture;
import messaging.IntentHandler;
import messaging.ResultTask;
import results.ResultValue;
import kotlin.jvm.internal.Ref;
import sdk.IntegrationRegistry;
import app.tasks2.Dispatcher;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); the same value always decides how first and second are cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int kind,
                        Object first,
                        Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Registers the back observer on the lifecycle; ValueProvider posts this kind to
                // the main looper when it is called from another thread.
                HostActivity host = (HostActivity) this.first;
                BackDispatcher callback = (BackDispatcher) this.second;
                host.lifecycleRegistry.a(new BackDispatcherObserver(callback, host));
                break;
            case 1:
                ActivityHandler handler = (ActivityHandler) this.first;
                ActivityHandler.U((AdjustThirdPartySharing) this.second, handler);
                break;
            case 2:
                ActivityHandler.g((ActivityHandler) this.first, (AdjustConfig) this.second);
                break;
            case 3:
                ((IntentHandler) this.first).handle((Intent) this.second);
                break;
            case 4:
                FirebaseMessaging messaging = (FirebaseMessaging) this.first;
                Completer completer = (Completer) this.second;
                // Any exception from the messaging call goes to the completer as an error instead
                // of escaping the runnable.
                try {
                    completer.setResult(messaging.a());
                } catch (Exception e) {
                    completer.setError(e);
                }
                break;
            case 5:
                ResultTask task = (ResultTask) this.first;
                Completer resultCompleter = (Completer) this.second;
                try {
                    resultCompleter.setResult(task.execute());
                } catch (Exception e) {
                    resultCompleter.setError(e);
                }
                break;
            case 6:
                JobService service = (JobInfoSchedulerService) this.first;
                JobParameters params = (JobParameters) this.second;
                int jobKind = JobInfoSchedulerService.l;
                // Passing false to jobFinished reports the job as done without asking the
                // scheduler to reschedule it.
                service.jobFinished(params, false);
                break;
            case 7:
                x3_2 options = (x3_2) this.first;
                ((e1_2) this.second).a(options.k().getShutdownTimeoutMillis());
                break;
            case 8:
                ShutdownHookIntegration integration = (ShutdownHookIntegration) this.first;
                SentryOptions sentryOptions = (SentryOptions) this.second;
                // Adds integration.m as a hook through integration.l, logs a debug line, then
                // records "ShutdownHook" in IntegrationRegistry, in that order.
                integration.l.addShutdownHook(integration.m);
                sentryOptions.getLogger().e(SentryLevel.DEBUG, "ShutdownHookIntegration installed.");
                IntegrationRegistry.add("ShutdownHook");
                break;
            case 9:
                ActivityLifecycleIntegration.k((i1_2) this.first, (i1_2) this.second);
                break;
            case 10:
                AnrIntegration anrIntegration = (AnrIntegration) this.first;
                SentryAndroidOptions sentryOptions1 = (SentryAndroidOptions) this.second;
                // The value from anrIntegration.n.a() is closed on both the normal and the failing
                // path, like try-with-resources; a failure while closing after an error is
                // attached to that error as suppressed.
                io.sentry.r_2 blockingFileAccess = anrIntegration.n.a();

                try {
                    // b() runs only while m is false; when m is true the branch just closes the
                    // value it obtained.
                    if (!anrIntegration.m) {
                        anrIntegration.b(sentryOptions1);
                    }
                } catch (Throwable error) {
                    try {
                        blockingFileAccess.close();
                    } catch (Throwable closeError) {
                        error.addSuppressed(closeError);
                    }
                    throw error;
                }
                blockingFileAccess.close();
                break;
            case 11:
                ((e0_2) this.first).k((ILogger) this.second);
                break;
            case 12:
                FeedbackShakeIntegration integration1 = (FeedbackShakeIntegration) this.first;
                Activity activity = (Activity) this.second;
                // p stays true while a shake dialog is open, so a second shake, or an activity
                // that is finishing or destroyed, shows nothing.
                if (!integration1.p && !activity.isFinishing() && !activity.isDestroyed()) {
                    try {
                        integration1.p = true;
                        // The current feedback callback h is stored in q and replaced with a
                        // kind-13 TaskRunnable, so the original callback still runs once feedback
                        // is sent.
                        integration1.q = integration1.n.getFeedbackOptions().h;
                        integration1.n.getFeedbackOptions().h = new TaskRunnable(13, integration1, integration1.q);
                        m1_2 feedbackDialog = new m1_2(activity);
                        feedbackDialog.show();
                    } catch (Throwable error) {
                        // If showing the dialog throws, p, the callback and the saved value are
                        // all restored, so a later shake can try again.
                        integration1.p = false;
                        integration1.n.getFeedbackOptions().h = integration1.q;
                        integration1.q = null;
                        integration1.n.getLogger().m(SentryLevel.ERROR, "Failed to show feedback dialog on shake.", error);
                    }
                }
                break;
            case 13:
                FeedbackShakeIntegration shakeIntegration = (FeedbackShakeIntegration) this.first;
                Runnable onFeedbackSent = (Runnable) this.second;
                // Clears the open-dialog flag and puts the saved callback back in place before
                // running it, so the callback sees the options in their original state.
                shakeIntegration.p = false;
                shakeIntegration.n.getFeedbackOptions().h = onFeedbackSent;
                if (onFeedbackSent != null) {
                    onFeedbackSent.run();
                }

                shakeIntegration.q = null;
                break;
            case 14:
                AnrProfilingIntegration integration2 = (AnrProfilingIntegration) this.first;
                io.sentry.android.core.anr.d_2 profileManager = (io.sentry.android.core.anr.d_2) this.second;
                // A null manager is skipped; a close failure is logged as a warning and not
                // rethrown.
                if (profileManager != null) {
                    try {
                        profileManager.close();
                    } catch (IOException error) {
                        integration2.t.e(SentryLevel.WARNING, "Failed to close AnrProfileManager");
                    }
                }
                break;
            case 15:
                io.sentry.android.core.internal.util.p_2 instance = (io.sentry.android.core.internal.util.p_2) this.first;
                ILogger logger = (ILogger) this.second;

                try {
                    // getInstance throws on a thread without a Looper; the error is logged and u
                    // keeps its previous value.
                    instance.u = Choreographer.getInstance();
                } catch (Throwable error) {
                    logger.m(SentryLevel.ERROR, "Error retrieving Choreographer instance. Slow and frozen frames will not be reported.", error);
                }
                break;
            case 16:
                io.sentry.cache.f_2 store = (io.sentry.cache.f_2) this.first;
                io.sentry.e_2 breadcrumb = (io.sentry.e_2) this.second;

                try {
                    // store.b.a() is cast to the queue type before the breadcrumb is added; only
                    // an IOException is caught and logged.
                    io.sentry.cache.tape.g_2 queueFile = (io.sentry.cache.tape.g_2) store.b.a();
                    queueFile.k(breadcrumb);
                } catch (IOException error) {
                    store.a.getLogger().m(SentryLevel.ERROR, "Failed to add breadcrumb to file queue", error);
                }
                break;
            case 17:
                io.sentry.cache.f_2 store1 = (io.sentry.cache.f_2) this.first;
                String transaction = (String) this.second;

                // A null transaction calls the store's a() with only the file name; otherwise the
                // value is passed with the scope-cache folder name and the same file name.
                if (transaction == null) {
                    store1.a("transaction.json");
                } else {
                    io.sentry.cache.a_2.d(store1.a, transaction, ".scope-cache", "transaction.json");
                }
                break;
            case 18:
                io.sentry.cache.f_2 store2 = (io.sentry.cache.f_2) this.first;
                Runnable runnable = (Runnable) this.second;

                // Any Throwable from the wrapped task is logged here so it never reaches whichever
                // thread runs this runnable.
                try {
                    runnable.run();
                } catch (Throwable error) {
                    store2.a.getLogger().m(SentryLevel.ERROR, "Serialization task failed", error);
                }
                break;
            case 19:
                io.sentry.cache.f_2 store3 = (io.sentry.cache.f_2) this.first;
                io.sentry.protocol.c contexts = (io.sentry.protocol.c) this.second;
                // Contexts are passed straight on, with no null branch, under the scope-cache
                // folder as contexts.json.
                io.sentry.cache.a_2.d(store3.a, contexts, ".scope-cache", "contexts.json");
                break;
            case 20:
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((ResultCallback) this.first, (Exception) this.second);
                break;
            case 21:
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((ResultCallback) this.first, (Ref.ObjectRef) this.second);
                break;
            case 22:
                ChainedFuture future = (ChainedFuture) this.first;
                ListenableFuture<?> futureToMirror = (ListenableFuture) this.second;

                try {
                    // A cancelled input clears inputFuture and cancels this future without
                    // interrupting it. Otherwise Futures.getDone is called only to surface failure, with
                    // an ExecutionException unwrapped to its cause.
                    if (futureToMirror.isCancelled()) {
                        future.inputFuture = null;
                        future.cancel(false);
                    } else {
                        try {
                            Futures.getDone(futureToMirror);
                        } catch (ExecutionException e) {
                            future.fail(e.getCause());
                        } catch (Throwable t) {
                            future.fail(t);
                        }
                    }
                } finally {
                    // complete(null) runs on every path, including after cancel(false) or fail.
                    future.complete(null);
                }
                break;
            case 23:
                ChainedFuture chainedFuture = (ChainedFuture) this.first;
                ResultValue value = (ResultValue) this.second;
                // The value is passed to complete unchanged, null included.
                chainedFuture.complete(value);
                break;
            case 24:
                ResultCallback dialog = (ResultCallback) this.first;
                // second is passed to onError uncast, whatever its type.
                dialog.onError(this.second);
                break;
            case 25:
                ResultCallback dialog1 = (ResultCallback) this.first;
                dialog1.onResult((CredentialResult) this.second);
                break;
            case 26:
                CredentialRequest callback1 = (CredentialRequest) this.first;
                CredentialResult result = (CredentialResult) this.second;
                callback1.getCallback().onResult(result);
                break;
            case 27:
                CredentialRequest callback2 = (CredentialRequest) this.first;
                Ref.ObjectRef failure = (Ref.ObjectRef) this.second;
                // The error is read from the Ref holder's element field at run time, so whatever
                // was stored there last is delivered.
                callback2.getCallback().onError(failure.element);
                break;
            case 28:
                CredentialRequest callback3 = (CredentialRequest) this.first;
                CredentialError error1 = (CredentialError) this.second;
                callback3.getCallback().onError(error1);
                break;
            default:
                // Every kind outside 0 to 28 ends here and is cast as a Dispatcher with a Ref
                // holder.
                Dispatcher dispatcher = (Dispatcher) this.first;
                Ref.ObjectRef failure2 = (Ref.ObjectRef) this.second;
                dispatcher.getCallback().onError(failure2.element);
                break;
        }
    }

    /**
     * Fixes kind to 9; the integration argument is not stored, so run() sees only the two i1_2
     * values.
     */
    public TaskRunnable(ActivityLifecycleIntegration integration,
                        i1_2 first,
                        i1_2 second) {
        this.kind = 9;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 22 for mirroring futureToMirror into future; flags is not stored.
     */
    public TaskRunnable(ChainedFuture future,
                        ListenableFuture futureToMirror,
                        int flags) {
        this.kind = 22;
        this.first = future;
        this.second = futureToMirror;
    }
}
