// Stand-in for io.sentry.protocol.FeatureFlags (minified name); used as a return type only.
package io.sentry.protocol;

public final class i_2 {
}
