/*
 * A function reference that forwards its one argument to a method on the receiver held by
 * y5.FunctionRef. Arity, owner, name and signature go to the superclass. Only kind decides which
 * call is made.
 */
package app.functions;

import app.auth.AdjustSdkController;
import app.auth.AlneVanConfig;
import app.auth.AlneVanWebSession;
import app.auth.AnalyticsConsentController;
import app.auth.AuthEnablementController;

/**
 * One-argument function reference, held as Function1. kind picks the target:
 * 1/2/3 configure(AlneVanConfig) on the Firebase, Adjust and Sentry controllers, 4
 * AlneVanWebSession.onExternalNavigationFinished(boolean).
 */
public final class AppContextHolder extends y5.FunctionRef implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public AppContextHolder(int arity, Object receiver, Class owner, String name, String signature, int flags, int options, int kind) {
        super(arity, receiver, owner, name, signature, flags, options);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // The receiver must match the type that kind expects, or the cast throws
        // ClassCastException.
        Object target = this.receiver;
        switch (this.kind) {
            case 1:
                ((AnalyticsConsentController) target).configure((AlneVanConfig) arg);
                break;
            case 2:
                ((AdjustSdkController) target).configure((AlneVanConfig) arg);
                break;
            case 3:
                ((AuthEnablementController) target).configure((AlneVanConfig) arg);
                break;
            // Every kind other than 1 to 3 takes this branch. arg must then be a Boolean, and a
            // null arg throws NullPointerException on unboxing.
            default:
                ((AlneVanWebSession) target).onExternalNavigationFinished(((Boolean) arg).booleanValue());
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
