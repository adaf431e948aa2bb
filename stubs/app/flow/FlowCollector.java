// Stand-in for kotlinx.coroutines.flow.FlowCollector (minified name); nothing here emits into one.
package app.flow;

public interface FlowCollector {
}
