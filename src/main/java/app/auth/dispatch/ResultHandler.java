/*
 * Completes one domain-switch attempt. The session's DomainSelector remembers the latest attempt.
 * An answer counts only while the session is alive and the attempt is still that latest one,
 * compared by identity, not by equals.
 */
package app.auth.dispatch;

import app.auth.AlneVanWebSession;
import app.auth.DomainSelector;
import app.auth.RequestAttempt;
import app.auth.WebDomainGuardResult;
import app.auth.WebDomainGuardStatus;

/**
 * Receives, on the main thread, the guard's answer to one switch attempt: loads the picked URL,
 * or releases the attempt and checks again later. Kind 4 is the only kind.
 */
public final class ResultHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final AlneVanWebSession session;
    public final RequestAttempt attempt;

    public ResultHandler(int kind, AlneVanWebSession session, RequestAttempt attempt) {
        this.kind = kind;
        this.session = session;
        this.attempt = attempt;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a WebDomainGuardResult, or the cast throws. kind plays no part in
        // the decision.
        WebDomainGuardResult result = (WebDomainGuardResult) value;
        AlneVanWebSession session = this.session;
        DomainSelector navState = session.navState;
        // A newer page or attempt makes this answer stale.
        if (session.destroyed || navState.lastAttempt != attempt) {
            return kotlin.Unit.INSTANCE;
        }
        if (result.status == WebDomainGuardStatus.RESOLVED) {
            // Same steps as a warm navigation; the exclusions stay until the new page finishes.
            session.loadInShell(result.url);
        } else {
            // Every status other than RESOLVED takes this branch. reset() clears the selector, so
            // a new attempt can start when the reload check fires 3000 ms later.
            navState.reset();
            session.scheduleResumeReload(3000L);
        }
        return kotlin.Unit.INSTANCE;
    }
}
