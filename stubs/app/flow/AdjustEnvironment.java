// Stand-in for a merged kotlinx.coroutines.flow collector lambda (minified name); kind 1 passes each value on to the
// wrapped collector.
package app.flow;

import app.coroutines.Continuation;

public final class AdjustEnvironment implements FlowCollector {
    public AdjustEnvironment(int kind, FlowCollector target) {
    }
}
