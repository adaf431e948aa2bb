/*
 * Loads the remote SDK config for one channel once and delivers the resulting snapshot to every
 * subscriber. The first subscribe queues its callback and starts a single fetch on a one-thread
 * executor. Later subscribers join the queue until publish stores a loaded snapshot and drains it,
 * after which subscribe answers at once. On a successful result publish also switches on analytics
 * and Sentry in the shared ConsentState, each at most once.
 */
package app.auth;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class RemoteConfigFetcher {
    public final ExecutorService executor;
    /**
     * True from the first queued subscriber until publish runs, so only one fetch is started at a
     * time.
     */
    public boolean fetching;
    public final Handler mainHandler;
    public final RemoteSdkConfig remoteConfig;
    public final ArrayList pending;
    public final ConsentState consent;
    public final s2.RemoteFetchClient fetchClient;
    /**
     * Starts unloaded with the trimmed channel and a default payload; publish replaces it with a
     * loaded snapshot.
     */
    public RemoteConfigSnapshot state;
    public boolean destroyed;

    public RemoteConfigFetcher(RemoteSdkConfig remoteSdkConfig, ConsentState consentState) {
        s2.RemoteFetchClient client = new s2.RemoteFetchClient(21, remoteSdkConfig);
        this.remoteConfig = remoteSdkConfig;
        this.consent = consentState;
        this.fetchClient = client;
        this.executor = Executors.newSingleThreadExecutor();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.pending = new ArrayList();
        this.state = new RemoteConfigSnapshot(kotlin.text.StringsKt.trim(remoteSdkConfig.channel).toString(), false, new RemoteChannelConfig(), null);
    }

    public final void publish(Object result) {
        if (this.destroyed) return;
        RemoteChannelConfig defaultPayload = new RemoteChannelConfig();
        boolean failed = result instanceof m5.ResultFailure;
        // A failed fetch falls back to the default payload
        RemoteChannelConfig payload = (RemoteChannelConfig) (!failed ? result : defaultPayload);

        if (!failed) {
            ConsentState consentState = this.consent;
            app.context.ContextProvider prefsHolder = consentState.prefsHolder;
            SentryAndroidConfig sentryConfig = payload.sentryAndroid;
            FirebaseAndroidConfig analyticsConfig = payload.firebaseAndroid;
            // sdkEnabled makes this a one-time switch; analytics settings are taken when the host
            // manages initialization or all required fields are present.
            if (!consentState.sdkEnabled && (analyticsConfig.initializationMode == InitMode.HOST_MANAGED || analyticsConfig.hasAllRequiredFields())) {
                consentState.settings = analyticsConfig;
                consentState.sdkEnabled = true;
                consentState.dispatcherIo.invoke(consentState.toConfig());
                consentState.attribution.setAnalyticsConsent(prefsHolder.get());
            }
            if (!consentState.ready && sentryConfig.shouldInit()) {
                consentState.lifecycle = sentryConfig;
                consentState.ready = true;
                consentState.dispatcherDefault.invoke(consentState.toConfig());
                consentState.eventTracker.setEnabled(prefsHolder.get());
            }
        }

        String trimmed = kotlin.text.StringsKt.trim(this.remoteConfig.channel).toString();
        Throwable failure = m5.ResultUtils.exceptionOrNull(result);
        String error;
        // The error is the failure's message, or its simple class name when the message is null;
        // on success both lookups give null.
        if (failure == null || (error = failure.getMessage()) == null) {
            Throwable fallback = m5.ResultUtils.exceptionOrNull(result);
            error = fallback != null ? fallback.getClass().getSimpleName() : null;
        }
        this.state = new RemoteConfigSnapshot(trimmed, true, payload, error);
        this.fetching = false;

        ArrayList callbacks = this.pending;
        // The queue is copied and cleared before callbacks run, so a callback that subscribes
        // again is answered from the loaded state instead of joining the list being drained.
        Iterable snapshot = kotlin.collections.CollectionsKt.toList(callbacks);
        callbacks.clear();
        for (Object cb : snapshot) {
            ((kotlin.jvm.functions.Function1) cb).invoke(this.state);
        }
    }

    public final void subscribe(kotlin.jvm.functions.Function1 cb) {
        if (this.destroyed) {
            cb.invoke(this.state);
            return;
        }
        if (this.state.loaded) {
            cb.invoke(this.state);
            return;
        }
        this.pending.add(cb);
        if (this.fetching) return;
        this.fetching = true;
        // With no URL nothing is fetched and the default payload is published synchronously, so
        // the callback runs before subscribe returns.
        if (kotlin.text.StringsKt.isBlank(this.remoteConfig.url)) {
            publish(new RemoteChannelConfig());
            return;
        }

        androidx.lifecycle.DeferredAction task = new androidx.lifecycle.DeferredAction(23, this);
        this.executor.execute(task);
    }
}
