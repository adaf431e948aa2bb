// Stand-in for the Adjust SDK AdjustConfig (v5).
package com.adjust.sdk;

import android.content.Context;

public final class AdjustConfig {
    public final String appToken;
    public final String environment;
    public LogLevel logLevel;

    public AdjustConfig(Context context, String appToken, String environment) {
        // Unchecked; the Adjust SDK validates token and environment.
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
