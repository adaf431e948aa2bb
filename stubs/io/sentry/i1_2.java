// Stand-in for io.sentry.ISpan (minified name): finish.
package io.sentry;

public interface i1_2 {
    void finish();
}
