/*
 * Lifecycle observer whose behaviour is chosen by kind, given at construction. Kind 0 reacts only
 * to ON_STOP by cancelling queued input events on the activity's existing decor view. Any other
 * kind reacts only to ON_DESTROY by tearing down per-activity state and detaching the activity's
 * ViewRemovalTask from the decor view, both as a posted callback and as a draw listener.
 */
package app.tasks;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class LifecycleCallbackObserver implements androidx.lifecycle.o_2 {
    public final int kind;
    public final HostActivity activity;

    public LifecycleCallbackObserver(HostActivity activity,
                              int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a(androidx.lifecycle.q_2 lifecycleOwner,
                        androidx.lifecycle.k_2 event) {
        switch (this.kind) {
            case 0:
                Activity activity = this.activity;
                // peekDecorView returns null instead of creating a view, so a window that never
                // built one is left untouched.
                if (event == androidx.lifecycle.k_2.ON_STOP) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View decorView = window.peekDecorView();
                        if (decorView != null) {
                            decorView.cancelPendingInputEvents();
                        }
                    }
                }
                break;
            default:
                HostActivity activity1 = this.activity;
                if (event == androidx.lifecycle.k_2.ON_DESTROY) {
                    // The context helper's current value is dropped on every destroy, including
                    // one caused by a configuration change.
                    activity1.contextHelper.current = null;
                    // The store's a() runs only when the activity is not being recreated for a
                    // configuration change, so its contents survive something like a rotation.
                    if (!activity1.isChangingConfigurations()) {
                        activity1.getStore().a();
                    }
                    // The task is removed both as a pending callback and as a draw listener, so
                    // nothing keeps calling into the destroyed activity after this event.
                    ViewRemovalTask removalTask = activity1.viewRemovalTask;
                    Activity activity2 = removalTask.activity;
                    activity2.getWindow()
                            .getDecorView()
                            .removeCallbacks(removalTask);
                    activity2.getWindow()
                            .getDecorView()
                            .getViewTreeObserver()
                            .removeOnDrawListener(removalTask);
                }
        }
    }
}
