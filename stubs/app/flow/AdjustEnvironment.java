// Stand-in for a merged kotlinx.coroutines.flow collector lambda (minified name); kind 1 passes each value on to the
// wrapped collector.
package app.flow;

import app.coroutines.Continuation;

public final class AdjustEnvironment implements FlowCollector {
    public final int kind;
    public final FlowCollector target;

    public AdjustEnvironment(int kind, FlowCollector target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return target.emit(value, continuation);
    }
}
