/*
 * Passes a Task's outcome on to one Kotlin function. A success hands the raw result to target
 * unchanged. A failure is wrapped in a SystemResult with the token_unavailable code and the
 * exception's message. Neither method reads kind.
 */
package a2;

import app.auth.SystemResult;

/**
 * Play-services Task listeners of SystemBridge. Kinds 27 and 28: on success the function in target
 * gets the result (27 the location fix, 28 the FCM token). Kind 29: on failure the bridge callback
 * in target answers token_unavailable.
 */
public final class TaskResultForwarder implements tasks.SuccessListener, tasks.FailureListener {
    public final int kind;
    public final kotlin.jvm.functions.Function1 target;

    public TaskResultForwarder(int kind, kotlin.jvm.functions.Function1 target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        target.invoke(result);
    }

    @Override
    public final void onFailure(Exception error) {
        // getMessage() can return null, and that null is placed in the SystemResult as is.
        target.invoke(new SystemResult(false, null, "token_unavailable", error.getMessage(), 2));
    }
}
