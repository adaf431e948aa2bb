// Stand-in for io.sentry.ITransportFactory: creates the transport for the options' DSN.
package io.sentry;

public interface ITransportFactory {
    io.sentry.transport.f_2 create(SentryOptions options, RequestDetails requestDetails);
}
