// Stand-in for play-services-tasks TaskExecutors (minified name; a = MAIN_THREAD).
package d4;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = app.tasks.MainExecutor.MAIN;
}
