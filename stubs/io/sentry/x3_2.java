// Stand-in for a Sentry options holder (minified name): k = getOptions. The first commit only reads the options
// through it; nothing here makes one.
package io.sentry;

public interface x3_2 {
    SentryOptions k();
}
