// Stand-in for a Sentry transport helper (minified name) a merged class builds by default; no member is used.
package io.sentry.transport;

public final class n_2 {
}
