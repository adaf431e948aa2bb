// Stand-in for androidx.lifecycle.Lifecycle.State (minified name).
package androidx.lifecycle;

public enum l_2 {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED
}
