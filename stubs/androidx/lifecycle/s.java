// Stand-in for androidx.lifecycle.LifecycleRegistry (minified name): a = addObserver, f = removeObserver,
// d = handleLifecycleEvent, c = current state.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;

public final class s {
    public final q_2 b;
    public l_2 c = l_2.INITIALIZED;
    // observer -> the state it has been brought to, in adding order
    private final LinkedHashMap<o_2, l_2> observers = new LinkedHashMap<>();

    public s(q_2 owner) {
        this.b = owner;
    }

    /**
     * Unlike the library's registry, neither adding an observer nor handling an event checks for
     * the main thread here, so calls from any thread go through.
     */
    public final void a(o_2 observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        l_2 initial = c == l_2.DESTROYED ? l_2.DESTROYED : l_2.INITIALIZED;
        observers.put(observer, initial);
        sync(observer);
    }

    public final void f(o_2 observer) {
        observers.remove(observer);
    }

    public final void d(k_2 event) {
        moveTo(event.a());
    }

    private void moveTo(l_2 next) {
        if (c == next) {
            return;
        }
        boolean down = next.compareTo(c) < 0;
        c = next;
        // up: oldest observer first; down: newest first. Observers removed meanwhile are skipped.
        ArrayList<o_2> order = new ArrayList<>(observers.keySet());
        if (down) {
            Collections.reverse(order);
        }
        for (o_2 observer : order) {
            sync(observer);
        }
        if (c == l_2.DESTROYED) {
            observers.clear();
        }
    }

    // Brings one observer to the current state, one event at a time (stops if it is removed meanwhile).
    private void sync(o_2 observer) {
        while (observers.containsKey(observer)) {
            l_2 at = observers.get(observer);
            int cmp = at.compareTo(c);
            k_2 event = cmp < 0 ? k_2.b(at) : cmp > 0 ? k_2.c(at) : null;
            if (event == null) {
                break;
            }
            observers.put(observer, event.a());
            observer.a(b, event);
        }
    }
}
