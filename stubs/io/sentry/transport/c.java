// Stand-in for io.sentry.transport.AsyncHttpTransport (minified name): sends each envelope on a background thread
// as an HTTP POST of its newline-delimited JSON to the DSN's envelope endpoint; o = its rate limiter.
package io.sentry.transport;

import io.sentry.RequestDetails;
import io.sentry.SentryLevel;
import io.sentry.SentryOptions;
import io.sentry.h0_2;
import io.sentry.n4_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public final class c implements f_2 {
    public final c2.l_2 o = new c2.l_2();
    private final SentryOptions options;
    private final RequestDetails requestDetails;
    private final ExecutorService executor;

    public c(SentryOptions options, RequestDetails requestDetails) {
        this.options = options;
        this.requestDetails = requestDetails;
        this.executor = Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "SentryAsyncConnection");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    @Override
    public void o(final n4_2 envelope, final h0_2 hint) {
        // Sentry's transport filters the rate-limited items out of an envelope and sends the rest.
        // This stub instead drops the whole envelope whenever o.isActive() is true.
        if (o.isActive()) {
            options.getLogger().e(SentryLevel.WARNING, "Envelope dropped: rate limited by the server.");
            complete(hint, false);
            return;
        }
        try {
            // Sentry's transport stores each envelope in its disk cache before queueing it. This
            // stub keeps no cache, so an envelope that fails to send here is lost.
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    boolean success = false;
                    try {
                        success = post(envelope);
                    } catch (IOException e) {
                        options.getLogger().m(SentryLevel.ERROR, "Envelope could not be sent.", e);
                    }
                    complete(hint, success);
                }
            });
        } catch (RejectedExecutionException e) {
            options.getLogger().m(SentryLevel.ERROR, "Envelope dropped: transport closed.", e);
            complete(hint, false);
        }
    }

    // Reports the outcome to the SDK hint: result, retry on failure, and the flush latch.
    private static void complete(h0_2 hint, boolean success) {
        Object sdkHint = i3.g_2.v(hint);
        if (sdkHint instanceof io.sentry.hints.k_2) {
            ((io.sentry.hints.k_2) sdkHint).b(success);
        }
        if (!success && sdkHint instanceof io.sentry.hints.h_2) {
            ((io.sentry.hints.h_2) sdkHint).e(true);
        }
        if (sdkHint instanceof io.sentry.hints.c) {
            ((io.sentry.hints.c) sdkHint).l.countDown();
        }
    }

    private boolean post(n4_2 envelope) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(requestDetails.getUrl()).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(options.getConnectionTimeoutMillis());
            connection.setReadTimeout(options.getReadTimeoutMillis());
            for (Map.Entry<String, String> header : requestDetails.getHeaders().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            connection.setRequestProperty("Content-Type", "application/x-sentry-envelope");
            connection.setRequestProperty("Accept", "application/json");
            // Unlike Sentry's HttpConnection, which gzips the body and sets a gzip
            // Content-Encoding header, this stub writes the envelope uncompressed.
            try (OutputStream out = connection.getOutputStream();
                    Writer writer = new OutputStreamWriter(out, StandardCharsets.UTF_8)) {
                options.getSerializer().b(envelope, writer);
            }
            int status = connection.getResponseCode();
            o.updateRetryAfterLimits(connection.getHeaderField("X-Sentry-Rate-Limits"),
                    connection.getHeaderField("Retry-After"), status);
            boolean success = status >= 200 && status < 300;
            InputStream body = success ? connection.getInputStream() : connection.getErrorStream();
            if (body != null) {
                body.close();
            }
            options.getLogger().e(success ? SentryLevel.DEBUG : SentryLevel.ERROR,
                    "Envelope sent, response code: %d", status);
            return success;
        } finally {
            connection.disconnect();
        }
    }

    @Override
    public boolean e() {
        return !o.isActive();
    }

    @Override
    public void c(long timeoutMillis) {
        try {
            // The single worker runs tasks in order: once this marker ran, everything before it has been sent.
            Future<?> marker = executor.submit(new Runnable() {
                @Override
                public void run() {
                }
            });
            marker.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            options.getLogger().e(SentryLevel.DEBUG, "Flush did not finish in %d ms.", timeoutMillis);
        }
    }

    @Override
    public c2.l_2 d() {
        return o;
    }

    @Override
    public void a(boolean isRestarting) {
        executor.shutdown();
        if (isRestarting) {
            executor.shutdownNow();
            return;
        }
        try {
            if (!executor.awaitTermination(options.getFlushTimeoutMillis(), TimeUnit.MILLISECONDS)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() {
        a(false);
    }
}
