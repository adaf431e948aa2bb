/*
 * Receives the outcome of a credential-manager call and turns it into a SystemResult for
 * CredentialManagerBridge.finishRequest. kind picks the behaviour: 0 handles credential clearing,
 * and any other value handles Google sign-in. Errors become fixed error codes, and a successful
 * sign-in is reduced to a JSON object holding only the extracted credential string.
 */
package app.auth;

import app.requests.RequestHolder;

import org.json.JSONObject;

public final class CredentialResultCallback implements credentialapi.ResultCallback {

    public final int kind;
    public final CredentialManagerBridge bridge;
    public final RequestHolder request;

    public CredentialResultCallback(CredentialManagerBridge bridge, RequestHolder request, int kind) {
        this.kind = kind;
        this.bridge = bridge;
        this.request = request;
    }

    @Override
    public final void onError(Object error) {
        switch (this.kind) {
            case 0:
                // Every clear failure, whatever its type, maps to the same code.
                this.bridge.finishRequest(this.request, new SystemResult(false, null, "google_clear_failed", null, 2));
                return;
            default:
                String str;
                error.getClass();
                // Error classes map in order: cancelled, no credentials, two classes that both
                // give google_unavailable, and everything else as google_login_failed.
                if (error instanceof g0.d_2) {
                    str = "cancelled";
                } else if (error instanceof g0.i_2) {
                    str = "no_credentials";
                } else if ((error instanceof g0.g_2) || (error instanceof g0.h_2)) {
                    str = "google_unavailable";
                } else {
                    str = "google_login_failed";
                }
                this.bridge.finishRequest(this.request, new SystemResult(false, null, str, null, 2));
                return;
        }
    }

    @Override
    public final void onResult(Object object) {
        switch (this.kind) {
            case 0: {
                // A successful clear has no payload, so the reply carries an empty JSON object.
                object = (Void) object;
                JSONObject jSONObject = new JSONObject();
                this.bridge.finishRequest(this.request, new SystemResult(true, jSONObject, null, null, 12));
                return;
            }
            default: {
                f0.m_2 response = (f0.m_2) object;
                response.getClass();
                CredentialManagerBridge bridge = this.bridge;
                RequestHolder request = this.request;
                // Checked before parsing, so a result that arrives after the page changed origin
                // or the request was replaced is finished without reading the credential.
                if (!bridge.isRequestValid(request)) {
                    bridge.finishRequest(request, new SystemResult(false, null, "navigation_changed", null, 2));
                    return;
                }
                JSONObject jSONObject;
                try {
                    f0.c credential = response.a;
                    f0.c customCredential = null;
                    // A credential of any other class leaves customCredential null and is
                    // rejected.
                    if (credential instanceof f0.j_2) {
                        customCredential = (f0.j_2) credential;
                    }
                    if (customCredential == null) {
                        throw new AdjustBridgeException("invalid_google_credential");
                    }
                    String str = customCredential.a;
                    // Only the two Google ID token type strings are accepted.
                    if (!str.equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") && !str.equals("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_SIWG_CREDENTIAL")) {
                        throw new AdjustBridgeException("invalid_google_credential");
                    }
                    String str2 = f6.f_2.h(customCredential.b).c;
                    str2.getClass();
                    // The extracted value must be non-blank and at most 16384 characters, so a
                    // value of 16385 characters is rejected.
                    if (kotlin.text.StringsKt.isBlank(str2) || str2.length() > 16384) {
                        throw new AdjustBridgeException("invalid_google_credential");
                    }
                    jSONObject = new JSONObject().put("credential", str2);
                    jSONObject.getClass();
                } catch (Exception e) {
                    bridge.finishRequest(request, new SystemResult(false, null, "invalid_google_credential", null, 2));
                    return;
                }
                bridge.finishRequest(request, new SystemResult(true, jSONObject, null, null, 12));
                return;
            }
        }
    }
}
