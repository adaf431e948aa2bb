/*
 * Three callbacks, for events, breadcrumbs and transactions, all gated on the shared enabled flag
 * of AuthEnablementController. Returning null drops the item; otherwise the item is replaced by
 * the copy that AppConfigUtils.roundTripJson returns using the options' serializer.
 */
package app.auth;

import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.o5_2;
import io.sentry.q5_2;
import io.sentry.s5_2;
import io.sentry.u4_2;

public final class EventSanitizer implements o5_2, q5_2, s5_2 {

    public final AuthEnablementController allow;
    public final SentryAndroidOptions options;

    public EventSanitizer(AuthEnablementController authEnablementController, SentryAndroidOptions sentryAndroidOptions) {
        this.allow = authEnablementController;
        this.options = sentryAndroidOptions;
    }

    // Strips the hint's attachments and drops the event unless reporting is enabled.
    @Override
    public u4_2 a(u4_2 event, io.sentry.h0_2 hint) {
        AuthEnablementController authEnablementController = this.allow;
        SentryOptions sentryOptions = this.options;
        // The hint is cleared before the enabled check, so even a dropped event leaves its hint
        // emptied.
        hint.b.clear();
        hint.d = null;
        hint.e = null;
        hint.f = null;
        // enabled is read fresh on every call, so turning reporting off takes effect for the next
        // event with no re-registration.
        if (!authEnablementController.enabled) {
            return null;
        }
        io.sentry.g1_2 serializer = sentryOptions.getSerializer();
        serializer.getClass();
        return (u4_2) AppConfigUtils.roundTripJson(event, serializer, u4_2.class);
    }

    // Breadcrumbs: dropped unless reporting is enabled, else cut to the breadcrumb schema.
    @Override
    public io.sentry.e_2 a(io.sentry.e_2 breadcrumb, io.sentry.h0_2 hint) {
        // Unlike the other two callbacks, this one leaves the hint untouched.
        if (!this.allow.enabled) {
            return null;
        }
        return (io.sentry.e_2) AppConfigUtils.roundTripJson(breadcrumb, this.options.getSerializer(), io.sentry.e_2.class);
    }

    // Transactions are handled like events: hint emptied, dropped unless enabled, cut to the schema.
    @Override
    public io.sentry.protocol.f0_2 a(io.sentry.protocol.f0_2 transaction, io.sentry.h0_2 hint) {
        hint.b.clear();
        hint.d = null;
        hint.e = null;
        hint.f = null;
        if (!this.allow.enabled) {
            return null;
        }
        return (io.sentry.protocol.f0_2) AppConfigUtils.roundTripJson(transaction, this.options.getSerializer(), io.sentry.protocol.f0_2.class);
    }
}
