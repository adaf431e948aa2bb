// Stand-in for a merged kotlinx.coroutines.flow collector lambda (minified name); nothing here emits into it.
package app.flow;

public final class AdjustEnvironment implements FlowCollector {
    public AdjustEnvironment(int kind, FlowCollector target) {
    }
}
