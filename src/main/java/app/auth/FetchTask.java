/*
 * Handles the Reachability result of one network check for an AlneVanWebSession. It acts only
 * while the session is alive, the result belongs to the current generation, the check can still be
 * attempted and the activity is at least resumed. Depending on the result's ordinal, it either
 * schedules a reload after 3000 ms or, when the WebView is on the checked origin, begins an
 * attempt. That attempt goes to the guard's background executor along with a ResultHandler.
 */
package app.auth;

import kotlin.jvm.functions.Function1;

public final class FetchTask implements Function1 {
    public final AlneVanWebSession session;
    /**
     * Compared with session.generation, so a result from an earlier check is dropped.
     */
    public final long version;
    public final NetworkCheck target;
    public final WebDomainGuard worker;

    public FetchTask(AlneVanWebSession session, long version, NetworkCheck target, WebDomainGuard worker) {
        this.session = session;
        this.version = version;
        this.target = target;
        this.worker = worker;
    }

    @Override
    public final Object invoke(Object value) {
        RequestAttempt attempt;
        Reachability fetchState = (Reachability) value;
        fetchState.getClass();

        AlneVanWebSession session = this.session;
        NetworkCheck networkCheck = this.target;
        // Only react to the latest check while the activity is resumed
        if (!session.destroyed && session.generation == this.version && session.navState.canAttempt(networkCheck) && session.activity.l.c.compareTo(androidx.lifecycle.l_2.RESUMED) >= 0) {
            // The check has answered, so its pending future is released.
            session.pendingFuture = null;
            attempt = null;
            switch (fetchState.ordinal()) {
                case 0:
                    if (session.navState.canAttempt(networkCheck)) {
                        DomainSelector selector = session.navState;
                        selector.needsReset = false;
                        // Once the page has finished, excluded origins are cleared so the next
                        // attempt can consider every origin again.
                        if (selector.pageFinished) {
                            selector.excludedOrigins.clear();
                        }
                    }
                    session.scheduleResumeReload(3000L);
                    break;
                case 1:
                    android.webkit.WebView questionPageController = session.webView;
                    String url = questionPageController.getUrl();
                    // An attempt begins only when the WebView's current URL has the same https
                    // origin as the check; a null URL or another origin falls through to the
                    // reload below.
                    if (url != null && session.navState.canAttempt(networkCheck) && kotlin.jvm.internal.Intrinsics.areEqual(AppConfigUtils.toHttpsOrigin(url), networkCheck.origin)) {
                        DomainSelector selector = session.navState;
                        selector.entryPath = url;
                        attempt = selector.beginAttempt(url);
                    }
                    if (attempt != null) {
                        // Pending timeout and delayed work are cancelled before the attempt is
                        // handed to the background executor.
                        session.cancelPendingTimeout();
                        session.cancelDelayed();
                        WebDomainGuard webDomainGuard = this.worker;
                        webDomainGuard.getClass();
                        webDomainGuard.backgroundExecutor.execute(new io.sentry.android.core.BackgroundJob(webDomainGuard, attempt.entryPath, attempt.excludedOrigins, new app.auth.dispatch.ResultHandler(4, session, attempt), 3));
                        break;
                    } else {
                        session.scheduleResumeReload(3000L);
                        break;
                    }
                case 2:
                    session.scheduleResumeReload(3000L);
                    break;
                default:
                    // Any ordinal beyond the three handled ones throws.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
