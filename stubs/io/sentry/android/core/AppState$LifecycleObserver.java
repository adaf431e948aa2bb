// Stand-in for io.sentry.android.core.AppState.LifecycleObserver: nothing here reads the app's foreground state, so events are not kept.
package io.sentry.android.core;

import androidx.lifecycle.k_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.q_2;

public final class AppState$LifecycleObserver implements o_2 {
    @Override
    public void a(q_2 source, k_2 event) {
    }
}
