// Stand-in for play-services-tasks listener interfaces R8 merged under one minified name: onComplete =
// OnTokenCanceledListener.onCanceled (app.tasks.RequestCallback is its other name, with dispose), unregister =
// the pending-result tracker's OnCompleteListener removal. Implementers override the one they are.
package tasks;

public interface CompletionListener extends app.tasks.RequestCallback {
    default void onComplete() {
    }

    default void unregister(PendingTask listenerKey) {
    }

    @Override
    default void dispose() {
        onComplete();
    }
}
