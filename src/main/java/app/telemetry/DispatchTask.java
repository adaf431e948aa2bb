/*
 * Implements one Runnable whose run method does one of several small background jobs, chosen by
 * caseId, on the three objects it carries. Case 0 looks up a transport backend by name and
 * persists a decorated event inside a guarded section. Case 1 lets a messaging service handle an
 * intent and then completes a task. Case 2 hands a trace context to a cache writer. Case 3 is a
 * location timeout, case 4 writes bytes to a content URI and posts the result, and the default
 * case posts a domain report.
 */
package app.telemetry;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.m_2;

import app.auth.HostResolver;
import app.auth.RemoteDomainStore;
import app.auth.ResultPoster;
import app.auth.SystemBridge;
import app.auth.SystemResult;

import backends.TransportBackend;

import app.bridge.MultiAdapter;

import com.google.firebase.messaging.FirebaseMessagingService;

import core.Failure;
import core.Results;

import events.EventRecord;
import events.TransportContext;

import io.sentry.SentryOptions;
import io.sentry.cache.f_2;
import io.sentry.n6_2;
import io.sentry.t3_2;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Logger;

import org.json.JSONObject;

import shared.TraceIds;

import tasks.PendingTask;
import tasks.TaskCompletion;

import util.Closeables;

public final class DispatchTask implements Runnable {
    public final int caseId;
    public final Object owner;
    public final Object payload;
    public final Object extra;

    /**
     * The meaning of owner, payload and extra depends on caseId; each branch casts them to the
     * types it expects.
     */
    public DispatchTask(Object owner, Object payload, Object extra, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    /**
     * Fixes caseId to 0, the transport-scheduling branch. The event is stored as extra.
     */
    public DispatchTask(TransportScheduler scheduler, TransportContext transportContext, m_2 callback, EventRecord event) {
        this.caseId = 0;
        this.owner = scheduler;
        this.payload = transportContext;
        this.extra = event;
    }

    @Override
    public final void run() {
        Object outcome;
        Throwable error;
        switch (this.caseId) {
            case 0:
                TransportScheduler scheduler = (TransportScheduler) this.owner;
                TransportContext transportContext = (TransportContext) this.payload;
                String backendName = transportContext.backendName;
                EventRecord event = (EventRecord) this.extra;
                scheduler.getClass();
                Logger logger = TransportScheduler.LOGGER;
                try {
                    TransportBackend backend = scheduler.backendRegistry.get(backendName);
                    // An unknown backend name is logged, and no event is persisted.
                    if (backend == null) {
                        String str = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(str);
                        new IllegalArgumentException(str);
                    } else {
                        // The backend decorates the event before PersistEventTask writes it. The
                        // write runs inside the guard's critical section.
                        scheduler.guard.runCriticalSection(new PersistEventTask(scheduler, transportContext, backend.decorate(event), 0));
                    }
                    break;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    break;
                }
            case 1:
                FirebaseMessagingService firebaseMessagingService = (FirebaseMessagingService) this.owner;
                Intent intent = (Intent) this.payload;
                TaskCompletion completion = (TaskCompletion) this.extra;
                try {
                    firebaseMessagingService.handleIntent(intent);
                    break;
                } finally {
                    // The finally block sets a null result even if handleIntent throws, so
                    // anything waiting on the task is released while the exception still leaves
                    // run.
                    completion.setResult(null);
                }
            case 2:
                SentryOptions options = ((f_2) this.owner).a;
                n6_2 traceContext = (n6_2) this.payload;
                t3_2 scope = (t3_2) this.extra;
                if (traceContext == null) {
                    // Without a span, persist a trace context built from the scope's ids.
                    TraceIds traceIds = scope.D;
                    // The fallback takes its trace and span ids from the scope, with "default" as
                    // its third argument and "auto" in its t field.
                    n6_2 fallback = new n6_2(traceIds.traceId, traceIds.spanId, "default", null);
                    fallback.t = "auto";
                    io.sentry.cache.a_2.d(options, fallback, ".scope-cache", "trace.json");
                } else {
                    io.sentry.cache.a_2.d(options, traceContext, ".scope-cache", "trace.json");
                }
                break;
            case 3:
                AtomicBoolean completed = (AtomicBoolean) this.owner;
                MultiAdapter adapter = (MultiAdapter) this.payload;
                SystemBridge bridge = (SystemBridge) this.extra;
                // Only the first caller to flip the flag acts. If the real location result already
                // set it, the timeout does nothing.
                if (completed.compareAndSet(false, true)) {
                    ((PendingTask) ((MultiAdapter) adapter.target).target).complete(null);
                    // The operation is reported as failed with the "not_found" code.
                    bridge.finishOperation("location", new SystemResult(false, null, "not_found", "Timed out while retrieving location", 2));
                    break;
                }
                break;
            case 4:
                // Writes the bytes to the destination and reports the outcome on the main thread.
                SystemBridge bridge2 = (SystemBridge) this.owner;
                Uri uri = (Uri) this.payload;
                byte[] data = (byte[]) this.extra;
                try {
                    OutputStream output = bridge2.activity.getContentResolver().openOutputStream(uri);
                    // A null stream from the resolver is turned into an exception, so it ends up
                    // in the same error path as a failed write.
                    if (output == null) {
                        throw new IllegalStateException("Unable to open destination");
                    }
                    try {
                        output.write(data);
                    } catch (Throwable writeError) {
                        // A failed write closes the stream before the write error is rethrown to
                        // the outer catch.
                        Closeables.closeFinally(output, writeError);
                        throw writeError;
                    }
                    output.close();
                    JSONObject object = new JSONObject().put("uri", uri.toString());
                    // On success, the result carries the destination URI as JSON.
                    outcome = new SystemResult(true, object, null, null, 12);
                } catch (Throwable th) {
                    // Every throwable, including the missing-stream case, is wrapped as a Failure
                    // rather than escaping.
                    outcome = new Failure(th);
                }
                error = Results.exceptionOrNull(outcome);
                if (error != null) {
                    // A failure is rewritten as an "internal_error" result carrying the exception
                    // message, so the poster always receives a SystemResult.
                    outcome = new SystemResult(false, null, "internal_error", error.getMessage(), 2);
                }
                SystemResult result = (SystemResult) outcome;
                // The result is posted through the main handler rather than delivered on the
                // current thread.
                bridge2.mainHandler.post(new ResultPoster(bridge2, result, 1));
                break;
            default:
                HostResolver resolver = (HostResolver) this.owner;
                String host = (String) this.payload;
                String reason = (String) this.extra;
                try {
                    RemoteDomainStore domainStore = resolver.httpClient;
                    String reportPath = resolver.config.switchReportPath;
                    domainStore.getClass();
                    // The host is passed as both the first and last argument, along with the
                    // report path from the resolver's config.
                    RemoteDomainStore.postDomainReport(host, reportPath, reason, host);
                    break;
                } catch (Throwable ignored) {
                    break;
                }
        }
    }
}
