// Stand-in for kotlinx.coroutines.flow.MutableStateFlow (StateFlowImpl, minified name): value and compareAndSet;
// null is held as Sentinels.NULL.
package atomic;

import java.util.concurrent.atomic.AtomicReference;

import sentinels.Sentinels;

public final class Tracker {
    private final AtomicReference<Object> state;

    public Tracker(Object initial) {
        this.state = new AtomicReference<>(initial == null ? Sentinels.NULL : initial);
    }

    public Object value() {
        Object value = state.get();
        return value == Sentinels.NULL ? null : value;
    }

    public boolean compareAndSet(Object expect, Object update) {
        // Compares by identity, whereas StateFlow's compareAndSet compares values with equals.
        return state.compareAndSet(expect == null ? Sentinels.NULL : expect, update == null ? Sentinels.NULL : update);
    }
}
