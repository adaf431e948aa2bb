// Stand-in for a firebase-messaging serial task queue (minified name).
package queue;

import java.util.concurrent.Executor;

public final class TaskQueue {
    private final Executor executor;

    public TaskQueue(Executor executor) {
        this.executor = executor;
    }

    public void submit(Runnable task) {
        executor.execute(task);
    }
}
