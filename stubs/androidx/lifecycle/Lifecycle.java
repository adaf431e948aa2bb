// Stand-in for androidx.lifecycle.Lifecycle: State under its published name, same constants as l_2.
package androidx.lifecycle;

public abstract class Lifecycle {
    public static final class State {
        public static final l_2 RESUMED = l_2.RESUMED;

        private State() {
        }
    }
}
