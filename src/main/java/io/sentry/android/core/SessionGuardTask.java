/*
 * Carries one of three guard steps for an AlneVanWebSession, and on run checks that the session
 * has not moved on. Kind 1 reloads the page as a timeout failure if it never started. Kind 2
 * builds a NetworkCheck for the current page and submits a kind 3 task to the guard's remote
 * executor. Kind 3 probes the origin and posts the Reachability back to the main thread; each
 * constructor fills only the fields its kind reads.
 */
package io.sentry.android.core;

import app.auth.AlneVanWebSession;
import app.auth.AppConfigUtils;
import app.auth.DomainSelector;
import app.auth.FetchTask;
import app.auth.HostResolver;
import app.auth.NetworkCheck;
import app.auth.Reachability;
import app.auth.WebDomainGuard;
import app.tasks2.MultiTask;

/**
 * The session's guard timers. Kind 1: the 12 s main-frame load timeout. Kind 2: the health check
 * of the page's origin while resumed. Kind 3: that check's probe, run off the main thread.
 */
public final class SessionGuardTask implements Runnable {
    public final int kind;
    public final AlneVanWebSession session;
    public final WebDomainGuard guard;
    public final long generation;
    public final String url;
    public final FetchTask fetch;

    public SessionGuardTask(AlneVanWebSession session, long selectorGeneration, String url, int kind) {
        // Kind 1 form: keeps the selector generation and the URL being loaded.
        this(kind, session, null, selectorGeneration, url, null);
    }

    public SessionGuardTask(AlneVanWebSession session, WebDomainGuard guard, long sessionGeneration, int kind) {
        // Kind 2 form: the generation is the session's own and is compared with session.generation
        // on run.
        this(kind, session, guard, sessionGeneration, null, null);
    }

    public SessionGuardTask(FetchTask fetch, int kind) {
        // Kind 3 form: session, guard and generation are taken from the FetchTask.
        this(kind, fetch.session, fetch.worker, fetch.version, null, fetch);
    }

    private SessionGuardTask(int kind, AlneVanWebSession session, WebDomainGuard guard, long generation, String url, FetchTask fetch) {
        this.kind = kind;
        this.session = session;
        this.guard = guard;
        this.generation = generation;
        this.url = url;
        this.fetch = fetch;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // The field is cleared first, so the session no longer sees a pending timeout even
                // when the checks below skip the reload.
                session.pendingTimeout = null;
                // The reload runs only for a live session with the same selector generation and
                // origin and a load that neither started nor finished; any newer navigation makes
                // this timer stale.
                DomainSelector navState = session.navState;
                // The page has not committed in time: treated as a main-frame timeout (-8).
                if (!session.destroyed && navState.generation == generation && navState.isSameOrigin(url)
                        && !navState.pageStarted && !navState.pageFinished) {
                    AlneVanWebSession.loadIfAllowed(session, url, true, "GET", -8, null, 16);
                }
                return;
            }
            case 2: {
                // Cleared for the same reason as pendingTimeout; then a destroyed session or stale
                // generation ends the check.
                session.delayedTask = null;
                if (session.destroyed || session.generation != generation) {
                    return;
                }
                String pageUrl = session.pendingLinkPath;
                String origin = AppConfigUtils.toHttpsOrigin(pageUrl);
                // A URL without an origin cannot be checked.
                if (pageUrl == null || origin == null) {
                    return;
                }
                // The check records the selector generation, the page URL and its https origin;
                // canAttempt decides whether another probe may start now.
                NetworkCheck check = new NetworkCheck(session.navState.generation, pageUrl, origin);
                if (session.navState.canAttempt(check)) {
                    FetchTask task = new FetchTask(session, generation, check, guard);
                    // The probe runs on the remote executor so the main thread never waits on the
                    // network; its future is kept on the session.
                    session.pendingFuture = guard.remoteExecutor.submit(new SessionGuardTask(task, 3));
                }
                return;
            }
            default: {
                HostResolver pool = guard.domainPool;
                Reachability result;
                // Without a network the origin is not probed and the outcome is INCONCLUSIVE.
                if (!((Boolean) pool.networkState.invoke()).booleanValue()) {
                    result = Reachability.INCONCLUSIVE;
                } else {
                    boolean reachable = pool.isReachable(fetch.target.origin);
                    // A probe cut short by cancel tells nothing about the origin.
                    result = Thread.currentThread().isInterrupted() ? Reachability.INCONCLUSIVE
                            : reachable ? Reachability.REACHABLE : Reachability.UNREACHABLE;
                }
                // The outcome goes back to the main thread in MultiTask 9, together with the
                // FetchTask that asked for it.
                guard.mainHandler.post(new MultiTask(9, fetch, result));
                return;
            }
        }
    }
}
