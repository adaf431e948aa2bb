// Stand-in for androidx.core.app.NotificationCompat.Builder (minified name): s = the notification template
// (icon, when, flags), e = title, f = text, g = content intent, j = priority, p = visibility;
// b = limitCharSequenceLength, c = setFlag, e(style) = setStyle, a = build.
package q;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

public final class h_2 {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;

    public final Context a;
    public final String d;
    public final Notification s = new Notification();
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int j;
    public int p;
    public g_2 style;

    public h_2(Context context, String channelId) {
        this.a = context;
        this.d = channelId;
        s.when = System.currentTimeMillis();
        s.audioStreamType = -1;
    }

    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public final void c(int flag, boolean on) {
        if (on) {
            s.flags |= flag;
        } else {
            s.flags &= ~flag;
        }
    }

    /**
     * NotificationCompat's setStyle also links the style back to this builder; this stub only
     * stores it.
     */
    public final void e(g_2 style) {
        this.style = style;
    }

    public final Notification a() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(a, d) : new Notification.Builder(a);
        builder.setWhen(s.when)
                .setSmallIcon(s.icon)
                .setContentTitle(e)
                .setContentText(f)
                .setContentIntent(g)
                .setOngoing((s.flags & Notification.FLAG_ONGOING_EVENT) != 0)
                .setOnlyAlertOnce((s.flags & Notification.FLAG_ONLY_ALERT_ONCE) != 0)
                .setAutoCancel((s.flags & Notification.FLAG_AUTO_CANCEL) != 0)
                .setPriority(j)
                .setVisibility(p);
        // NotificationCompat lets each style apply itself. This stub renders any style as a
        // BigTextStyle of its m text.
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.m));
        }
        return builder.build();
    }
}
