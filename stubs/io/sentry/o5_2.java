// Stand-in for io.sentry.SentryOptions.BeforeBreadcrumbCallback (minified name): a = execute.
package io.sentry;

public interface o5_2 {
    e_2 a(e_2 breadcrumb, h0_2 hint);
}
