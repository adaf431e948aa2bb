// Stand-in for androidx.core.app.FrameMetricsAggregator: a = its API-24 implementation.
package androidx.core.app;

public final class FrameMetricsAggregator {
    public final messenger.FrameMetricsTracker a = new messenger.FrameMetricsTracker();
}
