// Stand-in for the play-services-tasks Task implementation (minified name): d = addOnSuccessListener,
// b = addOnFailureListener (main thread), e = continueWith, i = isComplete.
package d4;

import java.util.concurrent.Executor;

public class q_2 extends tasks.PendingTask {
    public final q_2 d(Executor executor, tasks.SuccessListener listener) {
        addOnSuccessListener(executor, listener);
        return this;
    }

    public final q_2 b(tasks.FailureListener listener) {
        addOnFailureListener(j_2.a, listener);
        return this;
    }

    public final q_2 e(Executor executor, tasks.Continuation continuation) {
        return (q_2) continueWith(executor, continuation);
    }

    public final boolean i() {
        return isComplete();
    }
}
