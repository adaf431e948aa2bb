// Stand-in for a stateless play-services-tasks SuccessContinuation that R8 repackaged under io.sentry.hints
// (minified name): n is its single instance; it hands the finished task's result on unchanged.
package io.sentry.hints;

public final class j_2 implements tasks.Continuation {
    public static final j_2 n = new j_2();

    @Override
    public Object continueWith(tasks.PendingTask task) throws Exception {
        return task.getResult();
    }
}
