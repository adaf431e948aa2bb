// Stand-in for androidx.credentials CredentialManagerCallback (minified name): onResult, a = onError. The
// credential controllers' other names for onError call a.
package credentialapi;

public interface ResultCallback {
    void onResult(Object result);

    void a(Object error);

    default void onError(Object error) {
        a(error);
    }

    default void onClearError(Object error) {
        a(error);
    }

    default void onRequestError(Object error) {
        a(error);
    }

    default void onCreationError(Object error) {
        a(error);
    }
}
