// Stand-in for androidx.core FrameMetricsAggregator's API-24 impl: activities = WeakReferences of the tracked
// activities, listener = their frame-metrics listener.
package messenger;

import java.util.ArrayList;

public final class FrameMetricsTracker {
    public final Object activities = new ArrayList();
    public Object listener;
}
