// Stand-in for the Adjust SDK entry (v5): no attribution server here; every call is recorded in RECORDS (read by the
// host) and logged.
package com.adjust.sdk;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    public static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<>());

    static void record(String entry) {
        RECORDS.add(entry);
        Log.i("Adjust", entry);
    }

    public static void initSdk(AdjustConfig config) {
        record("initSdk appToken=" + config.appToken + " environment=" + config.environment + " logLevel=" + config.logLevel);
    }

    public static void enable() {
        record("enable");
    }

    public static void disable() {
        record("disable");
    }

    public static void trackEvent(AdjustEvent event) {
        record("trackEvent token=" + event.eventToken + " deduplicationId=" + event.deduplicationId);
    }
}
