/*
 * Mutable routing state kept by the session. The allowed-origin set is fixed at construction. The
 * handled-id history and the queued paths are changed by the session while it handles
 * notifications and the first load.
 */
package app.auth;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Where a tapped notification's link goes: the session reads and writes these fields
 * (handleNotificationIntent, loadColdStartUrl).
 */
public final class NotificationLinkRouter {
    // Allowed origins (the guard's normalized domains).
    public final Set allowedOrigins;
    // Hashed ids of handled notifications, oldest first; the session keeps at most 64.
    public final LinkedHashSet handledIds = new LinkedHashSet();
    // Origin of the page the shell last opened.
    public String lastOrigin;
    // Notification path queued for the first load.
    public String queuedNotificationPath;
    // Second queued path, taken when no notification path is queued.
    public String queuedPath;
    // True once the first load has been made.
    public boolean firstLoadDone;

    public NotificationLinkRouter(List normalizedDomains) {
        // Copying into a LinkedHashSet drops duplicate domains and keeps the first-seen order. A
        // null list throws NullPointerException.
        this.allowedOrigins = new LinkedHashSet(normalizedDomains);
    }
}
