// Stand-in for kotlinx.coroutines.flow.Flow (minified name): collect, here collectSuspend.
package app.flow;

import app.coroutines.Continuation;

public interface ClientAdapter {
    Object collectSuspend(FlowCollector collector, Continuation continuation);
}
