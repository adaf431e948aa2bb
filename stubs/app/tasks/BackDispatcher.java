// Stand-in for androidx.activity.OnBackPressedDispatcher: with no callbacks of its own a back press runs
// the fallback; attach = setOnBackInvokedDispatcher.
package app.tasks;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackDispatcher {
    public final Runnable fallback;

    public BackDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /**
     * Always registers, unlike androidx, which registers only while an enabled callback exists.
     */
    public final void attach(OnBackInvokedDispatcher dispatcher) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, new OnBackInvokedCallback() {
            @Override
            public void onBackInvoked() {
                fallback.run();
            }
        });
    }
}
