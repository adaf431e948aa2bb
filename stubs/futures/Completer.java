// Stand-in for androidx.concurrent.futures CallbackToFutureAdapter.Completer.
package futures;

/**
 * Only the fields, without the library's set, setException and setCancelled methods.
 */
public final class Completer {
    public Object tag;
    public RemoteConfigRequest future;
    public future.AbstractSettableFuture cancellationFuture;
    public boolean attemptedSetting;
}
