// Stand-in for androidx.core.app.NotificationCompat.BigTextStyle (minified name): m = bigText.
package q;

public final class g_2 {
    public CharSequence m;
}
