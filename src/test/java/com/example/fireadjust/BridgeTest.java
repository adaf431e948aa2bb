/*
 * Robolectric tests of the page bridge driven through PageHost: each call posts a version 1
 * request as the page on the primary origin and waits for its reply. Assertions read the reply
 * JSON and the state the SDK classes record (Adjust.RECORDS, FirebaseAnalytics.instance,
 * Sentry.isEnabled). launch resets that state, serves RemoteConfigTest.CONFIG for the default
 * channel, starts the backend with 8443 and 8444 answering and fetches the remote config; close
 * tears everything down and resets again, because SDK state outlives the activity.
 */
package com.example.fireadjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.sentry.Sentry;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The page bridge: MainActivity as launched, page messages from the H5 origin. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * The demo event has an empty token, which the tracking test relies on.
     */
    static final String ADJUST = "{\"androidAppToken\":\"app123\",\"environment\":\"production\",\"events\":{\"purchase\":\"tok1\",\"demo\":\"\"}}";
    /**
     * email is not an allowed parameter and must not reach Firebase.
     */
    static final String PURCHASE = "{\"eventId\":\"e1\",\"eventName\":\"purchase\",\"params\":{\"screen\":\"checkout\",\"success\":true,\"email\":\"a@b.example\"}}";
    /**
     * %s and %1$s both take the first argument, so one boolean fills granted and both enabled
     * flags; Adjust stays unconfigured in this template.
     */
    static final String STATUS = "{\"granted\":%s,\"firebase\":{\"configured\":true,\"enabled\":%1$s},"
            + "\"adjust\":{\"configured\":false,\"initialized\":false,\"enabled\":false},\"sentry\":{\"configured\":true,\"enabled\":%1$s}}";

    PageHost host;

    @Before
    public void launch() throws Exception {
        // Reset before as well, in case an earlier test class left SDK state behind.
        PageHost.resetSdks();
        PageHost.configs.put("default", RemoteConfigTest.CONFIG);
        PageHost.backend(8443, 8444);
        host = new PageHost();
        // the remote config (Firebase and Sentry keys) is in before each test starts
        host.call("getRemoteConfig", null);
    }

    @After
    public void close() {
        host.close();
        PageHost.resetSdks();
    }

    @Test
    public void consentSwitchesTheProvidersAndIsRememberedAcrossLaunches() throws Exception {
        // Before consent Firebase is not even created and Sentry is off.
        assertEquals(String.format(STATUS, false), host.call("getStatus", null).getJSONObject("data").toString());
        assertNull(FirebaseAnalytics.instance);
        assertFalse(Sentry.isEnabled());
        assertEquals(String.format(STATUS, true), host.call("setConsent", "{\"granted\":true}").getJSONObject("data").toString());
        assertEquals(Boolean.TRUE, FirebaseAnalytics.instance.a.collectionEnabled);
        assertTrue(Sentry.isEnabled());

        // The activity is recreated in the same process, so the granted consent must survive in
        // storage, not in the activity.
        host.relaunch();
        // Fetched again so Firebase and Sentry report configured after the relaunch.
        host.call("getRemoteConfig", null);
        assertEquals(String.format(STATUS, true), host.call("getStatus", null).getJSONObject("data").toString());
        assertEquals(String.format(STATUS, false), host.call("setConsent", "{\"granted\":false}").getJSONObject("data").toString());
        assertEquals(Boolean.FALSE, FirebaseAnalytics.instance.a.collectionEnabled);
        host.relaunch();
        // Withdrawal is kept across launches too; only granted is read, so no config fetch is
        // needed.
        assertFalse(host.call("getStatus", null).getJSONObject("data").getBoolean("granted"));
    }

    @Test
    public void initAdjustAndTrackEventReachFirebaseAndAdjust() throws Exception {
        host.call("setConsent", "{\"granted\":true}");
        // Consent was granted first, so init starts the SDK at once.
        assertEquals("{\"alreadyInitialized\":false}", host.call("initAdjust", ADJUST).getJSONObject("data").toString());
        assertTrue(Adjust.RECORDS.toString(), Adjust.RECORDS.get(0).startsWith("initSdk appToken=app123 environment=production"));

        JSONObject track = host.call("trackEvent", PURCHASE);
        assertTrue(track.getBoolean("ok"));
        assertEquals("{\"firebase\":{\"state\":\"accepted\"},\"adjust\":{\"state\":\"accepted\"}}", track.getJSONObject("data").toString());
        // The token comes from the events map and eventId becomes the deduplication id.
        assertTrue(Adjust.RECORDS.contains("trackEvent token=tok1 deduplicationId=e1"));
        List<Object[]> logged = FirebaseAnalytics.instance.a.events;
        assertEquals("purchase", logged.get(logged.size() - 1)[0]);
        Bundle params = (Bundle) logged.get(logged.size() - 1)[1];
        // only allowlisted parameters leave the app
        assertEquals("[screen, success]", new java.util.TreeSet<>(params.keySet()).toString());
        assertEquals("checkout", params.getString("screen"));
    }

    @Test
    public void trackEventReportsEachProviderState() throws Exception {
        // Without consent ok is false and each provider reports disabled with the reason as
        // detail.
        JSONObject noConsent = host.call("trackEvent", PURCHASE);
        assertFalse(noConsent.getBoolean("ok"));
        assertEquals("consent_required", noConsent.getJSONObject("error").getString("code"));
        assertEquals("{\"firebase\":{\"state\":\"disabled\",\"detail\":\"consent_required\"},"
                + "\"adjust\":{\"state\":\"disabled\",\"detail\":\"consent_required\"}}", noConsent.getJSONObject("data").toString());

        host.call("setConsent", "{\"granted\":true}");
        // Consent but no Adjust config: ok stays true and Adjust reports not_configured.
        JSONObject beforeInit = host.call("trackEvent", PURCHASE);
        assertTrue(beforeInit.getBoolean("ok"));
        assertEquals("not_configured", state(beforeInit, "adjust"));
        host.call("initAdjust", ADJUST);
        // Cleared so the checks below see only what these calls record.
        Adjust.RECORDS.clear();
        // signup has no token in ADJUST, so Adjust skips it.
        assertEquals("skipped", state(host.call("trackEvent", "{\"eventId\":\"e2\",\"eventName\":\"signup\"}"), "adjust"));
        // demo has an empty token: reported as the demo state with no Adjust call made.
        JSONObject demo = host.call("trackEvent", "{\"eventId\":\"e3\",\"eventName\":\"demo\"}");
        assertTrue(demo.getBoolean("ok"));
        assertEquals("demo", state(demo, "adjust"));
        assertTrue(Adjust.RECORDS.toString(), Adjust.RECORDS.isEmpty());

        // consent withdrawn: Adjust is switched off and nothing is tracked
        host.call("setConsent", "{\"granted\":false}");
        assertEquals("disabled", state(host.call("trackEvent", PURCHASE), "adjust"));
        // Withdrawing consent records exactly one disable and no event.
        assertEquals(Collections.singletonList("disable"), Adjust.RECORDS);
    }

    @Test
    public void initAdjustRejectsBadConfigsAndASecondDifferentOne() throws Exception {
        assertError(host.call("initAdjust", null), "invalid_payload", "payload object is required");
        // Event tokens with no app token are refused.
        assertError(host.call("initAdjust", "{\"events\":{\"purchase\":\"tok1\"}}"), "invalid_payload", "adjust_android_app_token_required");
        // without consent the config is kept but the SDK is not started
        assertTrue(host.call("initAdjust", ADJUST).getBoolean("ok"));
        assertTrue(Adjust.RECORDS.isEmpty());
        // The same config again is accepted as already initialized; a different one is an error.
        assertTrue(host.call("initAdjust", ADJUST).getJSONObject("data").getBoolean("alreadyInitialized"));
        assertError(host.call("initAdjust", "{\"androidAppToken\":\"other\"}"), "already_initialized", null);
        host.call("setConsent", "{\"granted\":true}");
        // Granting consent later starts the SDK with the config kept earlier.
        assertTrue(Adjust.RECORDS.toString(), Adjust.RECORDS.get(0).startsWith("initSdk appToken=app123"));
    }

    @Test
    public void subscribedPageGetsQueuedThenLiveEvents() throws Exception {
        // unsubscribed, the app keeps the last 20 events
        for (int i = 1; i <= 22; i++) {
            PageHost.online(i % 2 == 0);
            host.idle();
        }
        assertTrue(host.events.isEmpty());
        // Subscribing delivers the held events at once.
        JSONObject subscribed = host.call("system.subscribeEvents", "{\"events\":[\"networkChanged\"]}");
        assertEquals(20, host.events.size());
        JSONObject last = host.events.get(19);
        assertEquals("networkChanged wifi true", last.getString("name") + " " + last.getJSONObject("data").getString("type")
                + " " + last.getJSONObject("data").getBoolean("connected"));
        // they arrive before the subscription's reply
        assertEquals("event", host.received.get(host.received.indexOf(subscribed) - 1).getString("type"));

        // With no payload, networkChanged events still arrive below.
        host.call("system.subscribeEvents", null);
        host.events.clear();
        PageHost.online(false);
        // The network callback's work is posted, so waitFor polls while idling.
        host.waitFor(() -> !host.events.isEmpty(), 5000);
        assertFalse(host.events.get(0).getJSONObject("data").getBoolean("connected"));
        // once the page is ready for the notification prompt, a return to the app is reported
        host.call("system.setNotificationPromptReady", "{\"ready\":true}");
        host.events.clear();
        // Pausing and resuming stands for leaving the app and coming back; under Robolectric
        // notifications report denied.
        host.controller.pause().resume();
        host.waitFor(() -> !host.events.isEmpty(), 5000);
        assertEquals("appResumed", host.events.get(0).getString("name"));
        assertEquals("{\"enabled\":false,\"permission\":\"denied\",\"canRequest\":true}", host.events.get(0).getJSONObject("data").toString());

        // back presses stay native unless the page asked for them; unsubscribed, nothing is delivered
        host.call("system.subscribeEvents", "{\"events\":[\"networkChanged\"]}");
        host.events.clear();
        host.activity.onBackPressed();
        assertTrue(host.call("system.unsubscribeEvents", null).getBoolean("ok"));
        PageHost.online(true);
        // The condition never holds, so this idles the full 200 ms, giving any late event time to
        // arrive.
        host.waitFor(() -> false, 200);
        assertTrue(host.events.isEmpty());
    }

    @Test
    public void malformedOrUnsupportedMessagesGetErrorReplies() throws Exception {
        // Unreadable JSON has no requestId, so the reply is taken under the empty id.
        host.post("not json", true);
        assertEquals("invalid_json", host.reply("").getJSONObject("error").getString("code"));
        host.post(null, true);
        assertError(host.reply(""), "invalid_message", "Bridge accepts text JSON messages only");
        // A binary payload is refused with the message shown.
        host.post(new byte[] {1, 2}, true);
        assertError(host.reply(""), "invalid_message", "Wrong data accessor type detected. ArrayBuffer expected, but got String");
        // A valid request from a frame is refused.
        host.post("{\"version\":1,\"requestId\":\"sub\",\"method\":\"getStatus\"}", false);
        assertError(host.reply("sub"), "main_frame_required", null);
        // Only version 1 is served.
        host.post("{\"version\":2,\"requestId\":\"v2\",\"method\":\"getStatus\"}", true);
        assertError(host.reply("v2"), "unsupported_version", null);
        assertError(host.call("noSuchMethod", null), "unknown_method", null);
        // Unknown methods are refused within a namespace too.
        assertError(host.call("auth.noSuchMethod", null), "unknown_method", null);
        assertError(host.call("setConsent", "{}"), "invalid_payload", "granted boolean is required");
        assertError(host.call("trackEvent", null), "invalid_payload", "payload object is required");
        assertError(host.call("trackEvent", "{\"eventId\":\"e1\",\"eventName\":\"1st\"}"), "invalid_payload", "eventId and a valid eventName are required");
    }

    /**
     * The state field of one provider in a trackEvent reply.
     */
    static String state(JSONObject trackReply, String provider) throws Exception {
        return trackReply.getJSONObject("data").getJSONObject(provider).getString("state");
    }

    /**
     * message null asserts the error carries no message field, as optString returns the null
     * fallback.
     */
    static void assertError(JSONObject reply, String code, String message) throws Exception {
        assertFalse(reply.toString(), reply.getBoolean("ok"));
        assertEquals(reply.toString(), code, reply.getJSONObject("error").getString("code"));
        assertEquals(reply.toString(), message, reply.getJSONObject("error").optString("message", null));
    }
}
