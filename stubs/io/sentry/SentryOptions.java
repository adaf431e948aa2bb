// Stand-in for io.sentry.SentryOptions: the settings the app and the SDK read (DSN, environment, release, rates,
// PII flag, before-send callbacks, transport factory, serializer, logger, timeouts, paths).
package io.sentry;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SentryOptions {
    private String dsn;
    private String environment;
    private String release;
    private Double sampleRate;
    private Double tracesSampleRate;
    private boolean sendDefaultPii;
    private q5_2 beforeSend;
    private o5_2 beforeBreadcrumb;
    private s5_2 beforeSendTransaction;
    private ITransportFactory transportFactory;
    private final g1_2 serializer = new JsonSerializer(this);
    private ILogger logger = n2_2.l;
    private String cacheDirPath;
    private final List<String> inAppIncludes = new ArrayList<>();
    private final List<String> inAppExcludes = new ArrayList<>();
    private final SentryFeedbackOptions feedbackOptions = new SentryFeedbackOptions();

    public String getDsn() {
        return dsn;
    }

    public void setDsn(String dsn) {
        this.dsn = dsn;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getEnvironment() {
        return environment != null ? environment : "production";
    }

    public void setRelease(String release) {
        this.release = release;
    }

    public String getRelease() {
        return release;
    }

    public Double getSampleRate() {
        return sampleRate;
    }

    public void setSampleRate(Double sampleRate) {
        if (sampleRate != null && !(sampleRate >= 0.0 && sampleRate <= 1.0)) {
            throw new IllegalArgumentException("The value " + sampleRate + " is not valid. Use null to disable or values >= 0.0 and <= 1.0.");
        }
        this.sampleRate = sampleRate;
    }

    public void setTracesSampleRate(Double tracesSampleRate) {
        if (tracesSampleRate != null && !(tracesSampleRate >= 0.0 && tracesSampleRate <= 1.0)) {
            throw new IllegalArgumentException("The value " + tracesSampleRate + " is not valid. Use null to disable or values between 0.0 and 1.0.");
        }
        this.tracesSampleRate = tracesSampleRate;
    }

    public void setSendDefaultPii(boolean sendDefaultPii) {
        this.sendDefaultPii = sendDefaultPii;
    }

    public void setBeforeSend(q5_2 beforeSend) {
        this.beforeSend = beforeSend;
    }

    public q5_2 getBeforeSend() {
        return beforeSend;
    }

    public void setBeforeBreadcrumb(o5_2 beforeBreadcrumb) {
        this.beforeBreadcrumb = beforeBreadcrumb;
    }

    public o5_2 getBeforeBreadcrumb() {
        return beforeBreadcrumb;
    }

    public void setBeforeSendTransaction(s5_2 beforeSendTransaction) {
        this.beforeSendTransaction = beforeSendTransaction;
    }

    public ITransportFactory getTransportFactory() {
        return transportFactory;
    }

    public void setTransportFactory(ITransportFactory transportFactory) {
        this.transportFactory = transportFactory;
    }

    public g1_2 getSerializer() {
        return serializer;
    }

    public ILogger getLogger() {
        return logger;
    }

    public void setLogger(ILogger logger) {
        // Stores the logger as given, so every level reaches it; the library wraps it in a
        // diagnostic logger that drops messages unless debug is on.
        this.logger = logger == null ? n2_2.l : logger;
    }

    public String getCacheDirPath() {
        // Returns the path as set; the library's getter gives null for an empty path and, once a
        // DSN is set, appends a subfolder named by its hash.
        return cacheDirPath;
    }

    public void setCacheDirPath(String cacheDirPath) {
        this.cacheDirPath = cacheDirPath;
    }

    public String getOutboxPath() {
        return cacheDirPath == null ? null : cacheDirPath + File.separator + "outbox";
    }

    public List<String> getInAppIncludes() {
        return inAppIncludes;
    }

    public List<String> getInAppExcludes() {
        return inAppExcludes;
    }

    public SentryFeedbackOptions getFeedbackOptions() {
        return feedbackOptions;
    }

    // The library's envelope reader; nothing in this build reads outbox files back.
    public Object getEnvelopeReader() {
        // Always null in this stub, while the library's options hold a default envelope reader.
        return null;
    }

    /**
     * This and the limits below are fixed, with no setters; the library's defaults match but can
     * be changed.
     */
    public long getShutdownTimeoutMillis() {
        return 2000L;
    }

    public long getFlushTimeoutMillis() {
        return 15000L;
    }

    public int getMaxQueueSize() {
        return 30;
    }

    public int getMaxBreadcrumbs() {
        return 100;
    }

    public int getConnectionTimeoutMillis() {
        return 5000;
    }

    public int getReadTimeoutMillis() {
        return 5000;
    }
}
