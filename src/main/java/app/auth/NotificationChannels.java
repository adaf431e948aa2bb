/*
 * Notification channel helpers built on two fixed ids, "alnevan_messages" and
 * "alnevan_messages_high", used by both the lookups and the factories, plus small vibration and
 * date conversions.
 */
package app.auth;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.VibrationEffect;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

public abstract class NotificationChannels {
    /**
     * Empty body, so calling it has no effect.
     */
    public static final void init() {
    }

    public static final NotificationChannel findHighChannel(NotificationManager notificationManager) {
        // NotificationManager returns null when no channel with this id is registered.
        return notificationManager.getNotificationChannel("alnevan_messages_high");
    }

    public static final NotificationChannel findDefaultChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("alnevan_messages");
    }

    /**
     * Builds the channel object only; Android uses it once it is passed to
     * NotificationManager.createNotificationChannel.
     */
    public static final NotificationChannel createDefaultChannel(String str) {
        // Ids must stay fixed, as Android keys user settings by channel id.
        return new NotificationChannel("alnevan_messages", str, NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static final NotificationChannel createHighChannel(String str) {
        return new NotificationChannel("alnevan_messages_high", str, NotificationManager.IMPORTANCE_HIGH);
    }

    /**
     * createOneShot rejects a zero or negative duration with IllegalArgumentException.
     */
    public static final VibrationEffect oneShotVibration(long j) {
        // j is the duration in milliseconds.
        return VibrationEffect.createOneShot(j, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    public static final String formatDate(LocalDateTime localDateTime) {
        // ISO_LOCAL_DATE keeps only the zero-padded year-month-day part and drops the time.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static final OffsetDateTime toUtcOffset(Instant instant) {
        // The same instant, expressed with a +00:00 offset.
        return instant.atOffset(ZoneOffset.UTC);
    }
}
