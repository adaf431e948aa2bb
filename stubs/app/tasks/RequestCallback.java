// Stand-in for play-services-tasks OnTokenCanceledListener (minified name; dispose = onCanceled). The merged
// MultiAdapter, which is also the CancellationToken, implements it and overrides registerCallback
// (onCanceledRequested).
package app.tasks;

public interface RequestCallback {
    void dispose();

    default void registerCallback(RequestCallback callback) {
        throw new UnsupportedOperationException("not a cancellation token");
    }
}
