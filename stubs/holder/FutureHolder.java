// Stand-in for a holder of the future a scheduled Callable completes (future = that future).
package holder;

public final class FutureHolder {
    public Object future;
}
