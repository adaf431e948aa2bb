// Stand-in for io.sentry.SentryOptions.BeforeSendCallback (minified name): a = execute.
package io.sentry;

public interface q5_2 {
    u4_2 a(u4_2 event, h0_2 hint);
}
