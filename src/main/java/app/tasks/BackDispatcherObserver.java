/*
 * Hooks the platform back-dispatch mechanism into a lifecycle: when the observed owner reaches
 * ON_CREATE, it takes the host activity's OnBackInvokedDispatcher and hands it to the
 * BackDispatcher it was built with. Events other than ON_CREATE are ignored.
 */
package app.tasks;

import android.window.OnBackInvokedDispatcher;

public final class BackDispatcherObserver implements androidx.lifecycle.o_2 {
    public final BackDispatcher result;
    public final HostActivity activity;

    public BackDispatcherObserver(BackDispatcher result,
                            HostActivity activity) {
        this.result = result;
        this.activity = activity;
    }

    @Override
    public final void a(androidx.lifecycle.q_2 lifecycleOwner,
                        androidx.lifecycle.k_2 event) {
        if (event == androidx.lifecycle.k_2.ON_CREATE) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = this.activity.getOnBackInvokedDispatcher();
            // getClass() on the dispatcher works as a null check, so a missing dispatcher throws
            // here rather than inside attach.
            onBackInvokedDispatcher.getClass();
            this.result.attach(onBackInvokedDispatcher);
        }
    }
}
