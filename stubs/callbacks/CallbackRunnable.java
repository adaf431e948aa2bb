// Stand-in for a firebase-messaging merged runnable; kind 7 runs a queued messaging task (minified name).
package callbacks;

public final class CallbackRunnable implements Runnable {
    public final Object target;

    public CallbackRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void run() {
        ((Runnable) target).run();
    }
}
