package app.auth;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Where a tapped notification's link goes: the session reads and writes these fields
 * (handleNotificationIntent, loadColdStartUrl). Field names are the ones the session uses.
 */
public final class NotificationLinkRouter {
    // Allowed origins (the guard's normalized domains).
    public final Set b;
    // Hashed ids of handled notifications, oldest first; the session keeps at most 64.
    public final LinkedHashSet c_2 = new LinkedHashSet();
    // Origin of the page the shell last opened.
    public String d;
    // Notification path queued for the first load.
    public String e;
    // Second queued path, taken when no notification path is queued.
    public String f;
    // True once the first load has been made.
    public boolean a_3;

    public NotificationLinkRouter(List normalizedDomains) {
        this.b = new LinkedHashSet(normalizedDomains);
    }
}
