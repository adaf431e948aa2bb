// Stand-in for the Sentry frame-metrics holder of a lazily made FrameMetricsAggregator (aggregatorProvider).
package frames;

public final class AggregatorHolder {
    public final Object aggregatorProvider;

    public AggregatorHolder(Object aggregatorProvider) {
        this.aggregatorProvider = aggregatorProvider;
    }
}
