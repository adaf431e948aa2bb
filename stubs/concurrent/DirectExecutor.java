// Stand-in for Guava's DirectExecutor (MoreExecutors.directExecutor()) (minified name).
package concurrent;

import java.util.concurrent.Executor;

public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
