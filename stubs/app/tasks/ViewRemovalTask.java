// Stand-in for androidx.activity.ComponentActivity.ReportFullyDrawnExecutorImpl: runs the pending report on the next
// draw (the first commit's androidx.lifecycle.DeferredAction kind 1); run() detaches it from the decor view.
package app.tasks;

import android.app.Activity;
import android.view.ViewTreeObserver;

public final class ViewRemovalTask implements Runnable, ViewTreeObserver.OnDrawListener {
    public final Activity activity;
    public Runnable pendingRunnable;

    public ViewRemovalTask(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDraw() {
        new androidx.lifecycle.DeferredAction(1, this).run();
    }

    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
