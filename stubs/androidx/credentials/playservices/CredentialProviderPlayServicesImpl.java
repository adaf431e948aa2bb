// Stand-in for androidx.credentials.playservices CredentialProviderPlayServicesImpl, the Google sign-in provider.
// It answers from the host: the first account of type "com.google" in the AccountManager (Robolectric's shadow in
// tests), with a Google ID token credential whose token is an unsigned JWT (header.payload.) built now for that
// account and the requested web client id. No such account: NoCredential (g0.i_2). Host switch:
// CredentialProviderPlayServicesImpl.cancelNextRequest() makes the next get-credential request end as cancelled
// (g0.d_2); holdNextRequest() makes the next one never answer (a sheet left open). Clearing the credential state
// always succeeds and is counted in CLEARS. Each request is logged.
package androidx.credentials.playservices;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.util.Base64;
import android.util.Log;

import credentialapi.ResultCallback;

import errors.ClearError;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Ref;

public final class CredentialProviderPlayServicesImpl implements f0.f_2 {
    public static final String TYPE_GOOGLE_ID_TOKEN_CREDENTIAL =
            "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL";
    public static final String BUNDLE_KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID";
    public static final String BUNDLE_KEY_ID_TOKEN =
            "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN";
    public static final String ACCOUNT_TYPE = "com.google";
    private static final String TAG = "CredentialProvider";
    // The credential-state clears done.
    public static final AtomicInteger CLEARS = new AtomicInteger();

    private static volatile boolean cancelNext;
    private static volatile boolean holdNext;

    /**
     * The context is dropped: the library's provider keeps the one it is built with to reach Play
     * services, while this stub reads accounts through the context handed to each get-credential
     * request.
     */
    public CredentialProviderPlayServicesImpl(Context context) {
    }

    public static void cancelNextRequest() {
        cancelNext = true;
    }

    public static void holdNextRequest() {
        holdNext = true;
    }

    // The clear-state failure lambda.
    public static void $r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I(ResultCallback callback, Exception e) {
        callback.onError(new ClearError(e.getMessage()));
    }

    // The lambda that hands a held error to the callback.
    public static void $r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o(ResultCallback callback, Ref.ObjectRef error) {
        callback.onError(error.element);
    }

    @Override
    public void onClearCredential(f0.a_2 request, CancellationSignal cancellationSignal, Executor executor,
            ResultCallback callback) {
        Log.i(TAG, "clearCredentialState");
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            return;
        }
        CLEARS.incrementAndGet();
        executor.execute(() -> callback.onResult(null));
    }

    @Override
    public void onGetCredential(Context context, f0.l_2 request, CancellationSignal cancellationSignal,
            Executor executor, ResultCallback callback) {
        String clientId = null;
        for (Object option : request.a) {
            if (option instanceof e4.a_2) {
                clientId = ((e4.a_2) option).a;
            }
        }
        Log.i(TAG, "getCredential serverClientId=" + clientId);
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            return;
        }
        if (holdNext) {
            holdNext = false;
            return;
        }
        Object outcome;
        Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
        if (cancelNext) {
            cancelNext = false;
            outcome = new g0.d_2("activity is cancelled by the user.");
        } else if (clientId == null || accounts.length == 0) {
            outcome = new g0.i_2("No credentials available");
        } else {
            Bundle data = new Bundle();
            data.putString(BUNDLE_KEY_ID, accounts[0].name);
            data.putString(BUNDLE_KEY_ID_TOKEN, idToken(accounts[0].name, clientId));
            outcome = new f0.m_2(new f0.j_2(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data));
        }
        executor.execute(() -> {
            if (outcome instanceof Exception) {
                callback.onError(outcome);
            } else {
                callback.onResult(outcome);
            }
        });
    }

    // An unsigned ID token (alg "none"): iss, azp, aud = client id, sub derived from the account, email, iat, exp.
    static String idToken(String email, String clientId) {
        // Times are whole seconds since the epoch, as JWT iat and exp use, and exp falls one hour
        // after iat, the lifetime Google gives its own ID tokens, which unlike these carry a
        // signature.
        long now = System.currentTimeMillis() / 1000L;
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject payload = new JSONObject()
                    .put("iss", "https://accounts.google.com")
                    .put("azp", clientId)
                    .put("aud", clientId)
                    .put("sub", Long.toString(UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8))
                            .getMostSignificantBits() & Long.MAX_VALUE))
                    .put("email", email)
                    .put("email_verified", true)
                    .put("iat", now)
                    .put("exp", now + 3600L);
            return base64Url(header) + "." + base64Url(payload) + ".";
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64Url(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
