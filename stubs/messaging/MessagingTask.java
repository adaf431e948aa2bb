// Stand-in for a firebase-messaging queued task that runs on its own task queue (minified name).
package messaging;

public abstract class MessagingTask implements Runnable {
    public final Object executor;

    protected MessagingTask(queue.TaskQueue executor) {
        this.executor = executor;
    }
}
