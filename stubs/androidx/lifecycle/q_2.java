// Stand-in for androidx.lifecycle.LifecycleOwner (minified name).
package androidx.lifecycle;

public interface q_2 {
}
