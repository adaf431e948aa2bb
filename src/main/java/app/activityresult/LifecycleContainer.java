package app.activityresult;

import androidx.lifecycle.s;

import java.util.ArrayList;

/**
 * Lifecycle must be non-null; getClass throws otherwise. List b starts empty.
 */
public final class LifecycleContainer {

    public final s a;

    public final ArrayList b;

    public LifecycleContainer(s lifecycle) {
        lifecycle.getClass();
        this.a = lifecycle;
        this.b = new ArrayList();
    }
}
