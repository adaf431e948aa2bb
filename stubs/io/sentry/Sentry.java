// Stand-in for io.sentry.Sentry and its hub: init from options (transport from the options' factory), isEnabled,
// capture of exceptions and events (sampling, scope data, before-send callbacks, envelope, transport), uncaught
// exceptions through the SDK's crash handler (init installs it as the default handler, close puts the previous one back),
// breadcrumbs, flush, close.
package io.sentry;

import io.sentry.protocol.SentryException;
import io.sentry.protocol.SentryStackTrace;
import io.sentry.transport.f_2;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import stacktrace.StackTraceFactory;

public final class Sentry {
    public static final String SDK_NAME = "sentry.java.android";
    public static final String SDK_VERSION = "8.64.0";

    public interface OptionsConfiguration<T extends SentryOptions> {
        void configure(T options);
    }

    private static SentryOptions options;
    private static f_2 transport;
    private static final Deque<e_2> breadcrumbs = new ArrayDeque<>();
    private static final Random random = new Random();
    // The default handler that was there before init: the SDK's crash handler hands each crash on to it.
    private static volatile Thread.UncaughtExceptionHandler previousHandler;
    private static final Thread.UncaughtExceptionHandler crashHandler = (thread, throwable) -> {
        captureUncaughtException(thread, throwable);
        Thread.UncaughtExceptionHandler next = previousHandler;
        if (next != null) {
            next.uncaughtException(thread, throwable);
        }
    };

    public static <T extends SentryOptions> void init(T options, OptionsConfiguration<T> configuration) {
        configuration.configure(options);
        init(options);
    }

    public static synchronized void init(SentryOptions newOptions) {
        close();
        String dsn = newOptions.getDsn();
        // A null DSN disables the SDK here just as an empty one does; Sentry throws
        // IllegalArgumentException for a null DSN.
        if (dsn == null || dsn.trim().isEmpty()) {
            newOptions.getLogger().e(SentryLevel.WARNING, "DSN is empty: Sentry is disabled.");
            return;
        }
        RequestDetails requestDetails = RequestDetails.fromDsn(dsn, SDK_NAME, SDK_VERSION);
        ITransportFactory factory = newOptions.getTransportFactory();
        transport = factory != null ? factory.create(newOptions, requestDetails)
                : new io.sentry.transport.c(newOptions, requestDetails);
        options = newOptions;
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The handler is installed on every init; Sentry does this only when the options enable
        // the uncaught exception handler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        newOptions.getLogger().e(SentryLevel.INFO, "Sentry initialized, envelopes go to %s", requestDetails.getUrl());
    }

    public static synchronized boolean isEnabled() {
        return options != null;
    }

    public static synchronized SentryOptions getOptions() {
        return options;
    }

    public static synchronized void addBreadcrumb(e_2 breadcrumb, h0_2 hint) {
        if (options == null) {
            return;
        }
        o5_2 callback = options.getBeforeBreadcrumb();
        if (callback != null) {
            breadcrumb = callback.a(breadcrumb, hint);
            if (breadcrumb == null) {
                options.getLogger().e(SentryLevel.DEBUG, "Breadcrumb was dropped by beforeBreadcrumb");
                return;
            }
        }
        breadcrumbs.addLast(breadcrumb);
        while (breadcrumbs.size() > options.getMaxBreadcrumbs()) {
            breadcrumbs.removeFirst();
        }
    }

    // Returns the id of the event handed to the transport, or null when it was not sent.
    public static synchronized String captureEvent(u4_2 event, h0_2 hint) {
        if (options == null) {
            return null;
        }
        Double sampleRate = options.getSampleRate();
        if (sampleRate != null && random.nextDouble() >= sampleRate) {
            options.getLogger().e(SentryLevel.DEBUG, "Event %s was dropped due to sampling decision.", event.eventId);
            return null;
        }
        applyScope(event);
        // Scope breadcrumbs are added only to an event that has none; Sentry merges them with the
        // event's own, sorted by date.
        if (event.breadcrumbs.isEmpty()) {
            event.breadcrumbs.addAll(breadcrumbs);
        }
        q5_2 callback = options.getBeforeSend();
        if (callback != null) {
            event = callback.a(event, hint);
            if (event == null) {
                options.getLogger().e(SentryLevel.DEBUG, "Event was dropped by beforeSend");
                return null;
            }
        }
        return send(event, hint);
    }

    public static String captureException(Throwable throwable) {
        return captureEvent(eventFor(throwable, Thread.currentThread(), SentryLevel.ERROR, null, null), new h0_2());
    }

    // What the SDK's uncaught-exception handler does: a fatal, unhandled event through the normal capture path,
    // then a bounded wait for the transport to finish with it. Returns the event id, or null when it was dropped.
    public static String captureUncaughtException(Thread thread, Throwable throwable) {
        SentryOptions current = getOptions();
        if (current == null) {
            return null;
        }
        io.sentry.hints.c flushed = new io.sentry.hints.c();
        h0_2 hint = new h0_2();
        hint.a.put(h0_2.SDK_HINT, flushed);
        String id = captureEvent(eventFor(throwable, thread, SentryLevel.FATAL, "UncaughtExceptionHandler", Boolean.FALSE), hint);
        if (id != null) {
            try {
                if (!flushed.l.await(current.getFlushTimeoutMillis(), java.util.concurrent.TimeUnit.MILLISECONDS)) {
                    current.getLogger().e(SentryLevel.WARNING, "Timed out waiting for event %s to be sent.", id);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return id;
    }

    public static void flush(long timeoutMillis) {
        f_2 current;
        synchronized (Sentry.class) {
            current = transport;
        }
        if (current != null) {
            current.c(timeoutMillis);
        }
    }

    public static synchronized void close() {
        if (transport != null) {
            transport.a(false);
        }
        transport = null;
        options = null;
        breadcrumbs.clear();
        if (Thread.getDefaultUncaughtExceptionHandler() == crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
        previousHandler = null;
    }

    /**
     * Only platform, release, environment and sdk are filled; Sentry's client and main event
     * processor also apply tags, user, contexts, extras and dist.
     */
    private static void applyScope(h4_2 event) {
        if (event.platform == null) {
            event.platform = "java";
        }
        if (event.release == null) {
            event.release = options.getRelease();
        }
        if (event.environment == null) {
            event.environment = options.getEnvironment();
        }
        if (event.sdk == null) {
            event.sdk = sdkVersion();
        }
    }

    private static Map<String, Object> sdkVersion() {
        Map<String, Object> sdk = new LinkedHashMap<>();
        sdk.put("name", SDK_NAME);
        sdk.put("version", SDK_VERSION);
        return sdk;
    }

    private static String send(h4_2 event, h0_2 hint) {
        try {
            List<s4_2> items = new ArrayList<>();
            items.add(s4_2.c(options.getSerializer(), event));
            n4_2 envelope = new n4_2(new o4_2(event.eventId, sdkVersion(), null), items);
            transport.o(envelope, hint);
            return event.eventId;
        } catch (Exception e) {
            options.getLogger().m(SentryLevel.ERROR, "Capturing event " + event.eventId + " failed.", e);
            return null;
        }
    }

    // The exception chain, root cause first as the SDK orders it.
    private static u4_2 eventFor(Throwable throwable, Thread thread, SentryLevel level, String mechanismType,
            Boolean handled) {
        u4_2 event = new u4_2();
        event.level = level;
        SentryOptions current = getOptions();
        StackTraceFactory frames = new StackTraceFactory(current != null ? current : new SentryOptions());
        List<Throwable> seen = new ArrayList<>();
        for (Throwable t = throwable; t != null && !seen.contains(t); t = t.getCause()) {
            seen.add(t);
            SentryException exception = new SentryException();
            Package pkg = t.getClass().getPackage();
            // getSimpleName gives Inner for a nested class Outer$Inner and an empty name for an
            // anonymous class, where Sentry strips only the package and reports Outer$Inner.
            exception.type = t.getClass().getSimpleName();
            exception.module = pkg == null ? null : pkg.getName();
            exception.value = t.getMessage();
            exception.threadId = thread.getId();
            List<io.sentry.protocol.SentryStackFrame> list = frames.getStackFrames(t.getStackTrace(), false);
            if (list != null) {
                exception.stacktrace = new SentryStackTrace(list);
            }
            exception.mechanismType = mechanismType;
            exception.handled = handled;
            event.exceptions.add(exception);
        }
        Collections.reverse(event.exceptions);
        return event;
    }
}
