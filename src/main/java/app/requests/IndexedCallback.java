/*
 * Carries SentryAndroidConfig into the SDK at init. configure copies the settings onto the options
 * and registers this object as the transport factory, so the SDK calls create later when it needs
 * a transport. The controller is shared by both paths: EventSanitizer gets it directly, and
 * EnvelopeFilteringTransport gets it wrapped in Supplier kind 1.
 */
package app.requests;

import app.auth.AuthEnablementController;
import app.auth.EnvelopeFilteringTransport;
import app.auth.EventSanitizer;
import app.auth.SentryAndroidConfig;
import app.tasks.Supplier;

import io.sentry.RequestDetails;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * The Sentry options callback (the session's controller passes kind 18, the only kind): sets the
 * DSN, environment, release, rates and PII flag from SentryAndroidConfig, installs EventSanitizer
 * for events, breadcrumbs and transactions, and is also the transport factory that wraps the SDK's
 * HTTP transport in EnvelopeFilteringTransport, checked against the controller's enabled flag.
 */
public final class IndexedCallback implements io.sentry.Sentry.OptionsConfiguration<SentryAndroidOptions>, io.sentry.ITransportFactory {
    public final int kind;
    public final SentryAndroidConfig config;
    public final AuthEnablementController controller;

    public IndexedCallback(int kind, SentryAndroidConfig config, AuthEnablementController controller) {
        this.kind = kind;
        this.config = config;
        this.controller = controller;
    }

    @Override
    public final void configure(SentryAndroidOptions options) {
        SentryAndroidConfig cfg = this.config;
        // The DSN is always set. Unlike environment and release, a blank value is passed through
        // unchanged.
        options.setDsn(cfg.dsn);
        // Blank environment and release leave the SDK's own values.
        if (!cfg.environment.trim().isEmpty()) {
            options.setEnvironment(cfg.environment);
        }
        if (!cfg.release.trim().isEmpty()) {
            options.setRelease(cfg.release);
        }
        options.setSampleRate(Double.valueOf(cfg.sampleRate));
        options.setTracesSampleRate(Double.valueOf(cfg.tracesSampleRate));
        options.setSendDefaultPii(cfg.sendDefaultPii);
        EventSanitizer sanitizer = new EventSanitizer(this.controller, options);
        // One sanitizer instance serves all three hooks. Any state it keeps is therefore shared by
        // events, breadcrumbs and transactions.
        options.setBeforeSend(sanitizer);
        options.setBeforeBreadcrumb(sanitizer);
        options.setBeforeSendTransaction(sanitizer);
        // This registration is what makes the SDK call create later. Without it, the default
        // transport would be used without the envelope filter.
        options.setTransportFactory(this);
    }

    @Override
    public final io.sentry.transport.f_2 create(SentryOptions options, RequestDetails requestDetails) {
        // Each call builds a new transport around a new io.sentry.transport.c with the same
        // options and request details. Envelopes are handled with the options' own serializer.
        return new EnvelopeFilteringTransport(new io.sentry.transport.c(options, requestDetails), options.getSerializer(), new Supplier(1, this.controller));
    }
}
