/*
 * Drives the page's auth.signInWithGoogle and auth.clearGoogleCredentialState requests through
 * PageHost under Robolectric. Google accounts are added to the shadow AccountManager, and the
 * credential provider's static switches steer each answer. Each test builds its own PageHost.
 * close tears it down and resets the provider's cancelNext, holdNext and CLEARS, so one test's
 * settings never reach the next. The tests pin the error code the page sees for a foreign origin,
 * a second concurrent request, a paused activity, no account, a cancel, a timeout and an oversized
 * token.
 */
package com.example.fireadjust;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Looper;
import android.util.Base64;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** auth.signInWithGoogle / auth.clearGoogleCredentialState from the page. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    /**
     * Null until a test builds one, so close skips the teardown when a test failed before that
     * point.
     */
    PageHost page;

    @After
    public void close() {
        if (page != null) {
            page.close();
        }
        // What a test set in the provider stand-in: its host switches and the clears it counted.
        ReflectionHelpers.setStaticField(CredentialProviderPlayServicesImpl.class, "cancelNext", false);
        ReflectionHelpers.setStaticField(CredentialProviderPlayServicesImpl.class, "holdNext", false);
        CredentialProviderPlayServicesImpl.CLEARS.set(0);
    }

    /**
     * Registers an account of type com.google with the test application's AccountManager shadow.
     * Without one, a sign-in is answered with no_credentials, as the no-account test shows.
     */
    private static void addAccount(String name) {
        shadowOf(AccountManager.get(RuntimeEnvironment.getApplication())).addAccount(new Account(name, "com.google"));
    }

    @Test
    public void signInAnswersCredentialForAllowedOriginOnly() throws Exception {
        addAccount("ada@example.org");
        page = new PageHost();
        // An account exists, yet a post from an origin other than the allowed one must still fail
        // with forbidden_origin.
        assertEquals("forbidden_origin", page.error(page.post("auth.signInWithGoogle", "{}", "https://elsewhere.example")));

        String token = page.data("auth.signInWithGoogle", "{}").getString("credential");
        // The credential is a dot-separated token whose second part is URL-safe Base64 JSON. Its
        // email claim is the account's name and its aud claim is the configured web client id.
        JSONObject claims = new JSONObject(new String(Base64.decode(token.split("\\.")[1], Base64.URL_SAFE)));
        assertEquals("ada@example.org", claims.getString("email"));
        assertEquals(page.activity.config.googleWebClientId, claims.getString("aud"));
    }

    @Test
    public void oneSignInAtATime() throws Exception {
        addAccount("ada@example.org");
        page = new PageHost();
        // The first request is still with the provider (its answer waits on the main looper).
        String first = page.post("auth.signInWithGoogle", "{}", PageHost.PRIMARY);
        // While the first request is pending, a second is refused at once with login_in_progress,
        // and the first still ends ok once its reply arrives.
        assertEquals("login_in_progress", page.error(page.post("auth.signInWithGoogle", "{}", PageHost.PRIMARY)));
        assertTrue(page.reply(first).getBoolean("ok"));
    }

    @Test
    public void notWhilePaused() throws Exception {
        addAccount("ada@example.org");
        page = new PageHost();
        // Pausing makes sign-in fail with activity_not_ready; after resume the same request
        // succeeds.
        page.controller.pause();
        assertEquals("activity_not_ready", page.error("auth.signInWithGoogle", "{}"));
        page.controller.resume();
        assertTrue(page.call("auth.signInWithGoogle", "{}").getBoolean("ok"));
    }

    @Test
    public void withoutAccountOrWhenCancelledNoCredential() throws Exception {
        page = new PageHost();
        assertEquals("no_credentials", page.error("auth.signInWithGoogle", "{}"));
        addAccount("ada@example.org");
        // With an account present, the provider is told to cancel its next request, which reaches
        // the page as cancelled.
        CredentialProviderPlayServicesImpl.cancelNextRequest();
        assertEquals("cancelled", page.error("auth.signInWithGoogle", "{}"));
    }

    @Test
    public void clearCredentialStateReachesTheProvider() throws Exception {
        page = new PageHost();
        // The clear answers with an empty data object, and the provider has counted exactly one
        // clear.
        assertEquals(0, page.data("auth.clearGoogleCredentialState", "{}").length());
        assertEquals(1, CredentialProviderPlayServicesImpl.CLEARS.get());
    }

    @Test
    public void unansweredRequestEndsAfterTwoMinutes() throws Exception {
        addAccount("ada@example.org");
        page = new PageHost();
        CredentialProviderPlayServicesImpl.holdNextRequest();
        String id = page.post("auth.signInWithGoogle", "{}", PageHost.PRIMARY);
        // 119 999 ms of main-looper time leaves the held request unanswered. One more millisecond
        // reaches 120 000 ms, and the page gets login_timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(119_999));
        assertFalse(page.answered(id));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("login_timeout", page.error(id));
        // The timed-out request no longer blocks the next one.
        assertTrue(page.call("auth.signInWithGoogle", "{}").getBoolean("ok"));
    }

    @Test
    public void tokenOverTheLimitIsRefused() throws Exception {
        // The app refuses ID tokens longer than 16384 characters; this name makes the token longer.
        addAccount("a".repeat(13_000) + "@example.org");
        page = new PageHost();
        // The oversized token is answered with invalid_google_credential instead of a credential.
        assertEquals("invalid_google_credential", page.error("auth.signInWithGoogle", "{}"));
    }
}
