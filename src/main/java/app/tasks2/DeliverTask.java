/*
 * Wraps one ClearError and hands it to the target Dispatcher's callback through onError when run,
 * whichever kind value was given.
 */
package app.tasks2;

import errors.ClearError;

public final class DeliverTask implements Runnable {
    public final int kind;

    public final ClearError result;

    public final Dispatcher target;

    /**
     * Argument order differs from field order: owner becomes target, arg becomes the error and
     * arg1 becomes kind.
     */
    public DeliverTask(Dispatcher owner, ClearError arg, int arg1) {
        this.kind = arg1;
        this.target = owner;
        this.result = arg;
    }

    @Override
    public final void run() {
        // Kinds 0, 1 and every other value run identical code, so kind never changes what run
        // does.
        switch (this.kind) {
            case 0: {
                ClearError error = this.result;
                this.target.getCallback().onError(error);
                return;
            }
            case 1: {
                ClearError error = this.result;
                this.target.getCallback().onError(error);
                return;
            }
            default: {
                ClearError error = this.result;
                this.target.getCallback().onError(error);
                return;
            }
        }
    }
}
