package app.auth;

/**
 * One function-reference type serves two receivers. A classId of 0 reads ConsentState prefs, and
 * any other value treats the receiver as AlneVanWebSession.
 */
public final class DispatchTask extends y5.FunctionRef implements kotlin.jvm.functions.Function0 {
    public final int classId;

    public DispatchTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int options, int classId) {
        super(arity, receiver, owner, name, signature, flags, options);
        this.classId = classId;
    }

    @Override
    public final Object invoke() {
        Object target = this.receiver;
        switch (this.classId) {
            case 0:
                ConsentState consentState = (ConsentState) target;
                return consentState.prefsHolder.get();
            default:
                // Stops pending work on the web session
                AlneVanWebSession alneVanWebSession = (AlneVanWebSession) target;
                // The receiver cast throws ClassCastException if classId and receiver type
                // disagree.
                alneVanWebSession.cancelPendingTimeout();
                alneVanWebSession.cancelDelayed();
                DomainSelector domainSelector = alneVanWebSession.navState;
                // The selector is marked paused before being reset, so no attempt starts from it
                // afterwards.
                domainSelector.paused = true;
                domainSelector.reset();
                return kotlin.Unit.INSTANCE;
        }
    }
}
