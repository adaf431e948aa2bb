// Stand-in for the Sentry frame-metrics holder of a lazily made FrameMetricsAggregator (aggregatorProvider).
package frames;

public final class AggregatorHolder {
    public Object aggregatorProvider;
}
