// Stand-in for io.sentry.SentryOptions.BeforeSendTransactionCallback (minified name): a = execute.
package io.sentry;

public interface s5_2 {
    io.sentry.protocol.f0_2 a(io.sentry.protocol.f0_2 transaction, h0_2 hint);
}
