// Stand-in for io.sentry.android.core.SentryAndroid (minified name): b = init(context, logger, configuration).
package io.sentry.android.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.sentry.ILogger;
import io.sentry.Sentry;

import java.io.File;

public final class e1_2 {
    public static void b(Context context, ILogger logger, Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroidOptions options = new SentryAndroidOptions();
        options.setLogger(logger);
        options.setCacheDirPath(new File(context.getCacheDir(), "sentry").getAbsolutePath());
        // The SDK's default release: package@versionName+versionCode.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            options.setRelease(info.packageName + "@" + info.versionName + "+" + info.getLongVersionCode());
        } catch (PackageManager.NameNotFoundException e) {
            logger.m(io.sentry.SentryLevel.ERROR, "Error getting package info.", e);
        }
        // Unlike the library's Android init, no integrations or other Android defaults are set
        // before the configuration runs.
        Sentry.init(options, configuration);
    }
}
