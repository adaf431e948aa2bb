/*
 * Maps thirty named constants to measurement configuration lookups. Each constant wraps one
 * ordinal, and resolve switches on that ordinal. It then reads the matching key through e3_2.a, or
 * through e4_2.a for the test flags, and returns the value as a String, a Long or a narrowed int.
 * Callers hold a ConfigFlag as a ValueSource and call resolve whenever they need the value. No
 * field here caches a result, so every call repeats the lookup.
 */
package app.config;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Reads the current value of one measurement flag, chosen by ordinal.
 */
public final class ConfigFlag implements ValueSource {
    /**
     * Selects the branch in resolve. Ordinals 0 to 28 pick their own keys, while 29 and any other
     * value, negatives included, fall to the default branch.
     */
    public final int ordinal;
    /**
     * Public, so callers can build more instances. One built with a constant's ordinal reads the
     * same key but is a separate object, because equals is not overridden here.
     */
    public ConfigFlag(int ordinal) {
        this.ordinal = ordinal;
    }

    /**
     * The constants' ordinals run from 0 to 29 in declaration order and must match the cases in
     * resolve. Renumbering a constant without moving its case makes that constant read another
     * key.
     */
    public static final ConfigFlag stringFlag = new ConfigFlag(0);
    public static final ConfigFlag maxErrorEventsPerDay = new ConfigFlag(1);
    public static final ConfigFlag maxConversionsPerDay = new ConfigFlag(2);
    public static final ConfigFlag maxStoredEventsPerApp = new ConfigFlag(3);
    public static final ConfigFlag sgtmGoogleSignalUrl = new ConfigFlag(4);
    public static final ConfigFlag sgtmBackoffHttpCodes = new ConfigFlag(5);
    public static final ConfigFlag monitoringSamplePeriodMillis = new ConfigFlag(6);
    public static final ConfigFlag sgtmBatchRetryInterval = new ConfigFlag(7);
    public static final ConfigFlag sgtmBatchRetryMaxCount = new ConfigFlag(8);
    public static final ConfigFlag sgtmUploadBatchesRetrievalLimit = new ConfigFlag(9);
    public static final ConfigFlag sgtmUploadMinDelayAfterBroadcast = new ConfigFlag(10);
    public static final ConfigFlag sgtmBatchLongQueuingThreshold = new ConfigFlag(11);
    public static final ConfigFlag uploadBackoffPeriod = new ConfigFlag(12);
    public static final ConfigFlag uploadInterval = new ConfigFlag(13);
    public static final ConfigFlag debugUploadInterval = new ConfigFlag(14);
    public static final ConfigFlag alarmManagerMinimumInterval = new ConfigFlag(15);
    public static final ConfigFlag refreshBlacklistedConfigInterval = new ConfigFlag(16);
    public static final ConfigFlag configUrlScheme = new ConfigFlag(17);
    public static final ConfigFlag uploadRetryCount = new ConfigFlag(18);
    public static final ConfigFlag googleSignalMaxQueueTime = new ConfigFlag(19);
    public static final ConfigFlag audienceFilterResultMaxCount = new ConfigFlag(20);
    public static final ConfigFlag serviceClientReconnectMillis = new ConfigFlag(21);
    public static final ConfigFlag testStringFlag = new ConfigFlag(22);
    public static final ConfigFlag testLongFlag = new ConfigFlag(23);
    public static final ConfigFlag testIntFlag = new ConfigFlag(24);
    public static final ConfigFlag experimentMaxIds = new ConfigFlag(25);
    public static final ConfigFlag uploadMaxEventParameterValueLength = new ConfigFlag(26);
    public static final ConfigFlag sdkAttributionCacheTtl = new ConfigFlag(27);
    public static final ConfigFlag uploadMaxBundles = new ConfigFlag(28);
    public static final ConfigFlag dmaConsentMaxDailyDcuRealtimeEvents = new ConfigFlag(29);

    @Override
    public final Object resolve() {
        return switch (ordinal) {
            // Unlike the other branches, this one passes no key string. It casts m3_2.m.l.l to
            // n3_2, which throws ClassCastException if that object has another type, and yields
            // the String returned by n3_2.b.
            case 0 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.n3_2 provider = (com.google.android.gms.internal.measurement.n3_2) com.google.android.gms.internal.measurement.m3_2.m.l.l;
                yield (String) com.google.android.gms.internal.measurement.n3_2.b.get();
            }
            // Long lookups pass an integer first, the default second and the key last. The result
            // is narrowed to int, which keeps only the low 32 bits, so a stored value above
            // Integer.MAX_VALUE would wrap. Here the default is 1000.
            case 1 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(69, 1000L, "measurement.upload.max_error_events_per_day")
                        .get()).longValue();
            }
            // Same narrowing as case 1, with a default of 10000.
            case 2 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(68, 10000L, "measurement.upload.max_conversions_per_day")
                        .get()).longValue();
            }
            // The default of 100000 is well within int range, so narrowing leaves it unchanged.
            case 3 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(20, 100000L, "measurement.store.max_stored_events_per_app")
                        .get()).longValue();
            }
            // String lookups take their arguments in a different order from g: the key first, then
            // an integer, then the default. Here the default is an HTTPS address.
            case 4 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (String) com.google.android.gms.internal.measurement.e3_2.a.i("measurement.sgtm.google_signal.url", 16, "https://app-measurement.com/s/d")
                        .get();
            }
            // The default is a comma-separated list of four HTTP status codes kept as one String.
            // Splitting and parsing it is left to the caller.
            case 5 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (String) com.google.android.gms.internal.measurement.e3_2.a.i("measurement.sgtm.upload.backoff_http_codes", 45, "404,429,503,504")
                        .get();
            }
            // The 24-hour default works out to 86,400,000 ms and is returned as a Long without
            // narrowing.
            case 6 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                // Default: 24 hours
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(29, TimeUnit.HOURS.toMillis(24), "measurement.monitoring.sample_period_millis")
                        .get();
            }
            // The 30-minute default is 1,800,000 ms, returned as a Long.
            case 7 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(41, TimeUnit.MINUTES.toMillis(30), "measurement.sgtm.batch.retry_interval")
                        .get();
            }
            // The default of 10 is narrowed to int like the other count flags.
            case 8 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(42, 10L, "measurement.sgtm.batch.retry_max_count")
                        .get()).longValue();
            }
            // The default of 5 is narrowed to int.
            case 9 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(46, 5L, "measurement.sgtm.upload.batches_retrieval_limit")
                        .get()).longValue();
            }
            // The default of 1000 is returned as a Long, not narrowed.
            case 10 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(49, 1000L, "measurement.sgtm.upload.min_delay_after_broadcast")
                        .get();
            }
            // The default of 240000 is returned unchanged as a Long.
            case 11 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(40, 240000L, "measurement.sgtm.batch.long_queuing_threshold")
                        .get();
            }
            // Twelve hours gives 43,200,000 ms.
            case 12 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                // Default: 12 hours
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(63, TimeUnit.HOURS.toMillis(12), "measurement.upload.backoff_period")
                        .get();
            }
            // One hour gives 3,600,000 ms.
            case 13 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                // Default: 1 hour
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(65, TimeUnit.HOURS.toMillis(1), "measurement.upload.interval")
                        .get();
            }
            // One second gives 1000 ms.
            case 14 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                // Default: 1 second
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(9, TimeUnit.SECONDS.toMillis(1), "measurement.upload.debug_upload_interval")
                        .get();
            }
            // One minute gives 60,000 ms.
            case 15 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                // Default: 1 minute
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(27, TimeUnit.MINUTES.toMillis(1), "measurement.alarm_manager.minimum_interval")
                        .get();
            }
            // Seven days gives 604,800,000 ms. That would still fit an int, yet the value is
            // returned as a Long.
            case 16 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                // Default: 1 week
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(34, TimeUnit.DAYS.toMillis(7), "measurement.upload.refresh_blacklisted_config_interval")
                        .get();
            }
            // The default is the String "https", read with the key-first argument order of i.
            case 17 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (String) com.google.android.gms.internal.measurement.e3_2.a.i("measurement.config.url_scheme", 8, "https").get();
            }
            // The default of 6 is narrowed to int.
            case 18 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(76, 6L, "measurement.upload.retry_count").get()).longValue();
            }
            // The default of 605000 is returned as a Long.
            case 19 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(15, 605000L, "measurement.upload.google_signal_max_queue_time").get();
            }
            // The default of 200 is narrowed to int.
            case 20 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(22, 200L, "measurement.audience.filter_result_max_count").get()).longValue();
            }
            // The default of 1000 is returned as a Long.
            case 21 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(38, 1000L, "measurement.service_client.reconnect_millis").get();
            }
            // Ordinals 22 to 24 go through d4_2 and e4_2 instead of d3_2 and e3_2. Here the
            // default is the String "---".
            case 22 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d4_2.m.get();
                yield (String) com.google.android.gms.internal.measurement.e4_2.a.i("measurement.test.string_flag", 5, "---").get();
            }
            // The default of -1 passes through unchanged, since Long values are not narrowed.
            case 23 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d4_2.m.get();
                yield (Long) com.google.android.gms.internal.measurement.e4_2.a.g(4, -1L, "measurement.test.long_flag").get();
            }
            // The default of -2 stays -2 after narrowing, because values inside int range keep
            // their sign and magnitude.
            case 24 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d4_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e4_2.a.g(3, -2L, "measurement.test.int_flag").get()).longValue();
            }
            // The default of 50 is narrowed to int.
            case 25 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(21, 50L, "measurement.experiment.max_ids").get()).longValue();
            }
            // The default of 500 is narrowed to int.
            case 26 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(19, 500L, "measurement.upload.max_event_parameter_value_length").get()).longValue();
            }
            // Same seven-day default as ordinal 16, 604,800,000 ms, but read under a different
            // key.
            case 27 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (Long) com.google.android.gms.internal.measurement.e3_2.a.g(61, TimeUnit.DAYS.toMillis(7), "measurement.sdk.attribution.cache.ttl").get();
            }
            // The default of 100 is narrowed to int.
            case 28 -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(67, 100L, "measurement.upload.max_bundles").get()).longValue();
            }
            // Handles ordinal 29 and any ordinal no case matches, so a stray value still reads
            // this key, with a default of 1 narrowed to int.
            default -> {
                List at = FlagRegistry.flags;
                com.google.android.gms.internal.measurement.d3_2.m.get();
                yield (int) ((Long) com.google.android.gms.internal.measurement.e3_2.a.g(18, 1L, "measurement.dma_consent.max_daily_dcu_realtime_events").get()).longValue();
            }
        };
    }
}
