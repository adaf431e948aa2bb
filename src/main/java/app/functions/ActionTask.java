/*
 * Returns Unit for any argument, null included. It reads neither kind nor the argument, so
 * invoking it has no effect.
 */
package app.functions;

/**
 * A one-argument function that ignores its argument. The session subscribes kind 2 to the remote
 * config only to start the fetch at launch.
 */
public final class ActionTask implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public ActionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        return kotlin.Unit.INSTANCE;
    }
}
