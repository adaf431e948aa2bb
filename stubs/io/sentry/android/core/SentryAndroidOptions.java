// Stand-in for io.sentry.android.core.SentryAndroidOptions.
package io.sentry.android.core;

import io.sentry.SentryOptions;

/**
 * An empty body, unlike Sentry's class, which adds Android-specific options.
 */
public final class SentryAndroidOptions extends SentryOptions {
}
