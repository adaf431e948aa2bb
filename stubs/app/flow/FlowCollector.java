// Stand-in for kotlinx.coroutines.flow.FlowCollector (minified name).
package app.flow;

import app.coroutines.Continuation;

public interface FlowCollector {
}
