// Stand-in for androidx.concurrent.futures CallbackToFutureAdapter.SafeFuture: delegate = the future set
// through the completer.
package futures;

public final class RemoteConfigRequest {
    public final future.AbstractSettableFuture delegate = new future.AbstractSettableFuture();
}
