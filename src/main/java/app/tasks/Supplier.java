/*
 * Packs two deferred bodies into one Kotlin Function0 so either can be stored as a lambda. invoke
 * switches on kind and casts captured to the type that body expects, so the two must be paired.
 */
package app.tasks;

import app.auth.AuthEnablementController;
import app.auth.CredentialManagerBridge;

/**
 * No-argument function (a Kotlin Function0 lambda); kind picks the body: 1 reads whether crash
 * reporting is enabled now (for EnvelopeFilteringTransport), 2 creates the credential manager for
 * CredentialManagerBridge's lazy field.
 */
public final class Supplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object captured;

    public Supplier(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                return Boolean.valueOf(((AuthEnablementController) this.captured).enabled);
            default:
                // Any kind but 1 lands here, so captured must be a CredentialManagerBridge or the
                // cast throws ClassCastException.
                return new f0.e_2(((CredentialManagerBridge) this.captured).activity);
        }
    }
}
