/*
 * Exposes accessors for a tracker, scheduler, settings, hints object and Android context.
 */
package app.config;

import android.content.Context;

public interface AppComponents {
    tracking.Tracker getTracker();
    Scheduler getScheduler();
    Settings getSettings();
    io.sentry.hints.j_2 getHints();
    Context getContext();
}
