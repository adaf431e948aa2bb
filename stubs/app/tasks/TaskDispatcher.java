// Stand-in for the play-services-tasks Task implementation (minified name; dispatch = addOnSuccessListener).
package app.tasks;

import java.util.concurrent.Executor;

public class TaskDispatcher extends d4.q_2 {
    public final void dispatch(Executor executor, tasks.SuccessListener listener) {
        addOnSuccessListener(executor, listener);
    }
}
