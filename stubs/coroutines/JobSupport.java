// Stand-in for kotlinx.coroutines.JobSupport (minified name): a job whose state is Incomplete until it completes
// with a value or a CompletedExceptionally.
package coroutines;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class JobSupport {
    public static final AtomicReferenceFieldUpdater stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(JobSupport.class, Object.class, "state");
    private static final Incomplete ACTIVE = new Incomplete() {
    };

    private volatile Object state = ACTIVE;

    // Completes the job with proposedUpdate unless it is complete already.
    public boolean makeCompleting(Object proposedUpdate) {
        while (true) {
            Object current = state;
            if (!(current instanceof Incomplete)) {
                return false;
            }
            // Unlike kotlinx.coroutines, no children are awaited and no completion handlers run
            // here.
            if (stateUpdater.compareAndSet(this, current, proposedUpdate)) {
                return true;
            }
        }
    }
}
