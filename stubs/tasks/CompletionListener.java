// Stand-in for play-services-tasks listener interfaces R8 merged under one minified name: onComplete =
// OnTokenCanceledListener.onCanceled (dispose calls it), unregister = the pending-result tracker's OnCompleteListener
// removal, registerCallback = CancellationToken.onCanceledRequested (the merged MultiAdapter, which is also the
// CancellationToken, overrides it). Implementers override the one they are.
package tasks;

public interface CompletionListener {
    default void onComplete() {
    }

    default void unregister(PendingTask listenerKey) {
    }

    default void dispose() {
        onComplete();
    }

    default void registerCallback(CompletionListener callback) {
        throw new UnsupportedOperationException("not a cancellation token");
    }
}
