/*
 * Drives the session's reload timer from lifecycle events, using the shared switch map to turn
 * each event into a case number.
 */
package app.lifecycle;

import app.auth.AlneVanWebSession;
import app.auth.SwitchMaps;

/**
 * Kind 1: the session's lifecycle observer. Resume restarts the health checks, pause stops them.
 */
public final class LifecycleAdapter implements androidx.lifecycle.o_2 {
    public final int kind;
    public final AlneVanWebSession session;

    public LifecycleAdapter(int kind, AlneVanWebSession session) {
        this.kind = kind;
        this.session = session;
    }

    @Override
    public final void a(androidx.lifecycle.q_2 owner, androidx.lifecycle.k_2 event) {
        switch (SwitchMaps.$SwitchMap$androidx$lifecycle$k_2[event.ordinal()]) {
            case 1:
                // A zero delay asks for the reload check without waiting, unlike the 3000 ms delay
                // used after a failed switch.
                session.scheduleResumeReload(0L);
                return;
            case 2:
                session.cancelDelayed();
                return;
            // All other events leave the timer as it is.
            default:
                return;
        }
    }
}
