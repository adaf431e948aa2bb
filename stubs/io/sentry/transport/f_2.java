// Stand-in for io.sentry.transport.ITransport (minified name): o = send, e = isHealthy, c = flush,
// d = getRateLimiter, a = close(isRestarting).
package io.sentry.transport;

import io.sentry.h0_2;
import io.sentry.n4_2;

public interface f_2 {
    void o(n4_2 envelope, h0_2 hint);

    boolean e();

    void c(long timeoutMillis);

    c2.l_2 d();

    void a(boolean isRestarting);

    void close();
}
