/*
 * Lazily produces host-activity-scoped objects, with kind choosing what get() returns. The default
 * kind builds the BackDispatcher and, on API 33 and above, makes sure its lifecycle observer is
 * registered from the main thread, either inline or by posting a kind-0 TaskRunnable. The kind-1
 * result holds a kind-0 provider, so reportFullyDrawn runs only when that nested provider is later
 * asked for its value.
 */
package app.tasks;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import ads.AdContainer;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ValueProvider implements inject.ValueProvider {
    public final int kind;
    public final HostActivity owner;

    public ValueProvider(HostActivity activity,
                          int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Reports the activity as fully drawn and returns Unit, because the interface must
                // return a value.
                this.owner.reportFullyDrawn();
                return Unit.INSTANCE;
            case 1:
                HostActivity activity = this.owner;
                // A kind-0 provider is passed instead of calling reportFullyDrawn now, so the
                // report waits until the environment asks for it.
                return new AdjustEnvironment(activity.viewRemovalTask,
                        new ValueProvider(activity,
                                0));
            case 2:
                AdContainer adContainer = new AdContainer();
                // The new container joins the state registry's entries before it is returned; each
                // call adds another one.
                this.owner.getStateOwner().getRegistry().entries.add(adContainer);
                return adContainer;
            default:
                HostActivity activity1 = this.owner;
                // Back presses reach HostActivity.handleBack through a kind-1 ViewUpdateRunnable.
                BackDispatcher dispatcher = new BackDispatcher(new ViewUpdateRunnable(activity1, 1));
                // getOnBackInvokedDispatcher exists only from API 33, so on older devices the
                // dispatcher is returned without an observer.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!Intrinsics.areEqual(Looper.myLooper(),
                            Looper.getMainLooper())) {
                        // Off the main thread the registration is posted to the main looper, so it
                        // happens after get() has already returned the dispatcher.
                        new Handler(Looper.getMainLooper()).post(new TaskRunnable(0, activity1, dispatcher));
                    } else {
                        activity1.lifecycleRegistry.a(new BackDispatcherObserver(dispatcher,
                                activity1));
                    }
                }

                return dispatcher;
        }
    }
}
