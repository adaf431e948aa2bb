// Stand-in for androidx.credentials CredentialManagerCallback (minified name): onResult, onError.
package credentialapi;

public interface ResultCallback {
    void onResult(Object result);

    void onError(Object error);
}
