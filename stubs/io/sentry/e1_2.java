// Stand-in for a Sentry flush target (minified name): a = flush(timeoutMillis).
package io.sentry;

public interface e1_2 {
    void a(long timeoutMillis);
}
