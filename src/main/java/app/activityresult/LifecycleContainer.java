/*
 * Holds one lifecycle together with the observers registered on it for a key. The list is mutable,
 * and callers add to it directly.
 */
package app.activityresult;

import androidx.lifecycle.s;

import java.util.ArrayList;

/**
 * A registry key's lifecycle and the observers added to it. Lifecycle must be non-null; getClass
 * throws otherwise. The observers list starts empty.
 */
public final class LifecycleContainer {

    public final s lifecycle;

    public final ArrayList observers;

    public LifecycleContainer(s lifecycle) {
        lifecycle.getClass();
        this.lifecycle = lifecycle;
        this.observers = new ArrayList();
    }
}
