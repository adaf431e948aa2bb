/*
 * Runnable that calls one of two host-activity actions, chosen by kind: kind 0 invalidates the
 * options menu, and any other value runs HostActivity.handleBack, which is how ValueProvider wires
 * the back dispatcher.
 */
package app.tasks;

public final class ViewUpdateRunnable implements Runnable {
    public final int kind;
    public final HostActivity activity;

    public ViewUpdateRunnable(HostActivity activity,
                              int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.invalidateOptionsMenu();
                break;
            default:
                // Every non-zero kind reaches this branch, not just 1.
                HostActivity.handleBack(this.activity);
        }
    }
}
