// Stand-in for the Play direct executor (TaskExecutors / cloudmessaging zzy): runs the command on the calling thread.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public static final TaskExecutor INSTANCE = new TaskExecutor();

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
