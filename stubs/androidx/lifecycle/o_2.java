// Stand-in for androidx.lifecycle.LifecycleEventObserver (minified name): a = onStateChanged.
package androidx.lifecycle;

public interface o_2 {
    void a(q_2 source, k_2 event);
}
