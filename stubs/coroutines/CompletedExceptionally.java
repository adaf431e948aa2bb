// Stand-in for kotlinx.coroutines.CompletedExceptionally (minified name): the final state of a failed job.
package coroutines;

public class CompletedExceptionally {
    public final Throwable cause;

    /**
     * The handled flag is dropped, where kotlinx.coroutines keeps it so the failure can later be
     * marked handled.
     */
    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
    }
}
