/*
 * Turns bridge requests from the page into JSON replies. Static helpers build the success and
 * error envelopes, and status reports consent and provider state. initAdjust validates its payload
 * before passing it to ConsentState, and trackEvent sends one event to Firebase and Adjust and
 * merges both outcomes. Every provider is reached through the ConsentState given at construction,
 * whose consent flag gates each send; provider exceptions are caught and reported as REJECTED.
 */
package io.sentry;

import android.os.Bundle;

import app.auth.AdjustConfigParser;
import app.auth.AdjustInitConfig;
import app.auth.AdjustSdkController;
import app.auth.AnalyticsConsentController;
import app.auth.AnalyticsEvent;
import app.auth.AnalyticsInitResult;
import app.auth.AnalyticsSanitizer;
import app.auth.AppConfigUtils;
import app.auth.AuthEnablementController;
import app.auth.ConsentState;
import app.auth.CredentialManagerBridge;
import app.auth.FirebaseWebConfig;
import app.auth.ProviderResult;
import app.auth.ProviderState;
import app.auth.RemoteConfigFetcher;
import app.auth.RemoteConfigSnapshot;
import app.auth.SentryWebConfig;
import app.auth.SystemBridge;
import app.auth.SystemResult;
import app.auth.TrackResult;
import app.messenger.TaggedHolder;

import android.webkit.WebView;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page bridge controller (an app class despite its package): builds the JSON replies and
 * serves getStatus, initAdjust and trackEvent. Success replies are
 * {"requestId","ok":true,"data":{...}}, errors {"requestId","ok":false,"error":{"code","message"}}.
 */
public final class BridgeController {
    // true while the page's event subscription asked for backPressed
    public boolean backPressedSubscribed;
    /**
     * Source of the consent flag, the Firebase, Adjust and Sentry controllers and the Adjust
     * event-token catalog.
     */
    public final ConsentState consent;
    public final SystemBridge systemBridge;
    // the native-event channel
    public final TaggedHolder events;
    public final RemoteConfigFetcher remoteConfig;
    public final CredentialManagerBridge credentialBridge;

    public BridgeController(WebView webView, ConsentState consentState, SystemBridge systemBridge, TaggedHolder events, RemoteConfigFetcher remoteConfigFetcher, CredentialManagerBridge credentialManagerBridge) {
        this.consent = consentState;
        this.systemBridge = systemBridge;
        this.events = events;
        this.remoteConfig = remoteConfigFetcher;
        this.credentialBridge = credentialManagerBridge;
    }

    // A null message is left out of the error object.
    public static JSONObject error(String requestId, String code, String message) throws JSONException {
        JSONObject error = new JSONObject();
        error.put("code", code);
        if (message != null) {
            error.put("message", message);
        }
        JSONObject reply = new JSONObject();
        reply.put("requestId", requestId);
        reply.put("ok", false);
        reply.put("error", error);
        return reply;
    }

    private static JSONObject success(String requestId, JSONObject data) throws JSONException {
        JSONObject reply = new JSONObject();
        reply.put("requestId", requestId);
        reply.put("ok", true);
        reply.put("data", data);
        return reply;
    }

    public static JSONObject systemReply(String requestId, SystemResult result) throws JSONException {
        if (result.ok) {
            // A successful result without data still gets an empty data object, so the page can
            // always read data.
            return success(requestId, result.data != null ? result.data : new JSONObject());
        }
        // A failure without a code is reported as internal_error; detail becomes the message and
        // is left out when null.
        return error(requestId, result.error != null ? result.error : "internal_error", result.detail);
    }

    // Only the web halves go to the page; the Android halves are applied natively.
    public static JSONObject remoteConfigReply(String requestId, RemoteConfigSnapshot snapshot) throws JSONException {
        FirebaseWebConfig firebaseWeb = snapshot.config.firebaseWeb;
        JSONObject firebase = new JSONObject();
        // Android's org.json removes a key whose value is null, so unset web fields are absent
        // from the reply rather than null.
        firebase.put("web", new JSONObject()
                .put("apiKey", firebaseWeb.apiKey)
                .put("appId", firebaseWeb.appId)
                .put("projectId", firebaseWeb.projectId)
                .put("measurementId", firebaseWeb.measurementId));
        SentryWebConfig sentryWeb = snapshot.config.sentryWeb;
        JSONObject sentry = new JSONObject();
        sentry.put("web", new JSONObject()
                .put("dsn", sentryWeb.dsn)
                .put("environment", sentryWeb.environment)
                .put("release", sentryWeb.release)
                .put("sampleRate", sentryWeb.sampleRate)
                .put("tracesSampleRate", sentryWeb.tracesSampleRate)
                .put("sendDefaultPii", sentryWeb.sendDefaultPii));
        JSONObject data = new JSONObject();
        data.put("channel", snapshot.channel);
        data.put("loaded", snapshot.loaded);
        // error appears only when the snapshot carries one, alongside loaded.
        if (snapshot.error != null) {
            data.put("error", snapshot.error);
        }
        data.put("firebase", firebase);
        data.put("sentry", sentry);
        return success(requestId, data);
    }

    // Consent and, per provider, whether it is configured and switched on.
    public final JSONObject status(String requestId) throws JSONException {
        // Consent gates only the Firebase and Adjust enabled flags; Sentry's comes from its own
        // enabled and registered state regardless of consent.
        boolean granted = consent.isConsentGranted();
        AnalyticsConsentController firebase = consent.attribution;
        AdjustSdkController adjust = consent.adjustController;
        AuthEnablementController sentry = consent.eventTracker;
        JSONObject data = new JSONObject();
        data.put("granted", granted);
        data.put("firebase", new JSONObject()
                .put("configured", firebase.isAnalyticsAllowed())
                .put("enabled", granted && firebase.analyticsInstance != null));
        data.put("adjust", new JSONObject()
                .put("configured", adjust.isAvailable())
                .put("initialized", adjust.initialized)
                .put("enabled", granted && adjust.initialized));
        data.put("sentry", new JSONObject()
                .put("configured", sentry.config.sentry.shouldInit())
                .put("enabled", sentry.enabled && sentry.registered));
        return success(requestId, data);
    }

    // initAdjust: the parser's rejection code becomes the invalid_payload message.
    public final JSONObject initAdjust(String requestId, JSONObject payload) throws JSONException {
        // A missing payload is rejected before parsing, with the same invalid_payload code as a
        // parser rejection.
        if (payload == null) {
            return error(requestId, "invalid_payload", "payload object is required");
        }
        AdjustInitConfig initConfig;
        try {
            initConfig = AdjustConfigParser.parseAdjustConfig(payload);
        } catch (IllegalArgumentException rejected) {
            return error(requestId, "invalid_payload", rejected.getMessage());
        }
        AnalyticsInitResult result = this.consent.initAdjust(initConfig);
        if (!result.ok) {
            // The consent layer's error code is passed on with no message.
            return error(requestId, result.error, null);
        }
        // A repeat call succeeds with alreadyInitialized set rather than failing.
        return success(requestId, new JSONObject().put("alreadyInitialized", result.alreadyInitialized));
    }

    // trackEvent {eventId, eventName, params}: sanitized params go to Firebase and, when the event
    // has a token, to Adjust; each provider's outcome is reported.
    public final JSONObject trackEvent(String requestId, JSONObject payload) throws JSONException {
        if (payload == null) {
            return error(requestId, "invalid_payload", "payload object is required");
        }
        // optString yields an empty string for a missing eventId, so absent and blank ids are both
        // rejected. eventName is not trimmed and must match keyPattern in full.
        String eventId = payload.optString("eventId").trim();
        String eventName = payload.optString("eventName");
        if (eventId.isEmpty() || !AdjustConfigParser.keyPattern.toPattern().matcher(eventName).matches()) {
            return error(requestId, "invalid_payload", "eventId and a valid eventName are required");
        }
        LinkedHashMap rawParams = new LinkedHashMap();
        // A params value that is missing or not an object is treated as empty; keys keep their
        // JSON iteration order in the LinkedHashMap.
        JSONObject params = payload.optJSONObject("params");
        if (params != null) {
            Iterator keys = params.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                rawParams.put(key, params.opt(key));
            }
        }
        AnalyticsEvent event = new AnalyticsEvent(eventId, eventName, rawParams);
        // Only Firebase receives the sanitized params; Adjust gets just the token and eventId.
        Map sanitized = AnalyticsSanitizer.Adjust(event.params);

        boolean granted = consent.isConsentGranted();
        ProviderResult firebase = trackFirebase(granted, consent.attribution, event, sanitized);
        ProviderResult adjust = trackAdjust(granted, consent, event);
        // Succeeds when no provider rejected the event and at least one delivered it. Firebase
        // NOT_CONFIGURED with Adjust DEMO is ok, while Firebase ACCEPTED with Adjust REJECTED is
        // not. Without consent both are DISABLED and the error is consent_required.
        boolean ok = firebase.state != ProviderState.REJECTED && adjust.state != ProviderState.REJECTED
                && (isDelivered(firebase) || isDelivered(adjust));
        TrackResult result = new TrackResult(ok, firebase, adjust, ok ? null : granted ? "track_failed" : "consent_required");

        JSONObject data = new JSONObject();
        data.put("firebase", toJson(result.firebase));
        data.put("adjust", toJson(result.adjust));
        // The success envelope is reused so both provider states are always sent, then ok is
        // overwritten; on failure the error object holds only a code.
        JSONObject reply = success(requestId, data);
        reply.put("ok", result.ok);
        if (result.error != null) {
            reply.put("error", new JSONObject().put("code", result.error));
        }
        return reply;
    }

    private static boolean isDelivered(ProviderResult result) {
        // DEMO counts as delivered, so a catalog entry with a blank token can make the whole call
        // succeed.
        return result.state == ProviderState.ACCEPTED || result.state == ProviderState.DEMO;
    }

    private static JSONObject toJson(ProviderResult result) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("state", result.state.value);
        if (result.detail != null) {
            json.put("detail", result.detail);
        }
        return json;
    }

    private static ProviderResult trackFirebase(boolean granted, AnalyticsConsentController firebase, AnalyticsEvent event, Map params) {
        if (!granted) {
            return new ProviderResult(ProviderState.DISABLED, "consent_required");
        }
        if (!firebase.isAnalyticsAllowed()) {
            return new ProviderResult(ProviderState.NOT_CONFIGURED, null);
        }
        Bundle bundle = new Bundle();
        // Strings, booleans and numbers are copied: Integer and Long become long, other Number
        // types become double, and any other value is silently left out.
        for (Object entry : params.entrySet()) {
            String key = (String) ((Map.Entry) entry).getKey();
            Object value = ((Map.Entry) entry).getValue();
            if (value instanceof String) {
                bundle.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer || value instanceof Long) {
                bundle.putLong(key, ((Number) value).longValue());
            } else if (value instanceof Number) {
                bundle.putDouble(key, ((Number) value).doubleValue());
            }
        }
        try {
            // logEvent returning false is reported like a missing configuration; an exception
            // becomes REJECTED with its message.
            if (!firebase.logEvent(event.eventName, bundle)) {
                return new ProviderResult(ProviderState.NOT_CONFIGURED, null);
            }
        } catch (Throwable th) {
            return new ProviderResult(ProviderState.REJECTED, th.getMessage());
        }
        return new ProviderResult();
    }

    // An event missing from the token catalog is skipped; a blank token is a demo entry and sends
    // nothing.
    private static ProviderResult trackAdjust(boolean granted, ConsentState consent, AnalyticsEvent event) {
        // Checks run in this order: consent, SDK availability, catalog lookup by eventName, then
        // blank token. Only a non-blank token reaches track.
        if (!granted) {
            return new ProviderResult(ProviderState.DISABLED, "consent_required");
        }
        AdjustSdkController adjust = consent.adjustController;
        if (!adjust.isAvailable()) {
            return new ProviderResult(ProviderState.NOT_CONFIGURED, null);
        }
        String token = (String) consent.eventTokens.get(event.eventName);
        if (token == null) {
            return new ProviderResult(ProviderState.SKIPPED, null);
        }
        if (token.trim().isEmpty()) {
            return new ProviderResult(ProviderState.DEMO, null);
        }
        try {
            // SDK exceptions become REJECTED with their message instead of reaching the page.
            adjust.track(token, event.eventId);
        } catch (Throwable th) {
            return new ProviderResult(ProviderState.REJECTED, th.getMessage());
        }
        return new ProviderResult();
    }

    public static String httpsOrigin(String url) {
        return AppConfigUtils.toHttpsOrigin(url);
    }
}
