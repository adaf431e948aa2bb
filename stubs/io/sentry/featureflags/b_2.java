// Stand-in for io.sentry.featureflags.IFeatureFlagBuffer (minified name): g = getFeatureFlags, clone_2 = clone.
package io.sentry.featureflags;

public interface b_2 {
    io.sentry.protocol.i_2 g();

    b_2 clone_2();
}
