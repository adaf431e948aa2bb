// Stand-in for Guava TrustedListenableFutureTask-like future completed by running a Callable.
package concurrent;

public class CallableFuture extends future.AbstractSettableFuture {
}
