/*
 * The outcome of an Adjust initialization request, as built by ConsentState.initAdjust. Worked
 * cases: mask 4 with (true, true) gives ok and alreadyInitialized with no error. Mask 0 with
 * (false, true) gives a refusal that carries already_initialized. Mask 6 with (true, false) gives
 * a fresh success with no error.
 */
package app.auth;

public final class AnalyticsInitResult {
    public final boolean alreadyInitialized;
    public final String error;
    public final boolean ok;

    // bit 2 clears alreadyInitialized, bit 4 clears the error
    public AnalyticsInitResult(int i, boolean z, boolean z2) {
        this.ok = z;
        this.alreadyInitialized = (i & 2) != 0 ? false : z2;
        this.error = (i & 4) != 0 ? null : "already_initialized";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AnalyticsInitResult)) {
            return false;
        }
        AnalyticsInitResult analyticsInitResult = (AnalyticsInitResult) obj;
        // error may be null, so it is compared in a null-tolerant way.
        return this.ok == analyticsInitResult.ok && this.alreadyInitialized == analyticsInitResult.alreadyInitialized && kotlin.jvm.internal.Intrinsics.areEqual(this.error, analyticsInitResult.error);
    }

    @Override
    public int hashCode() {
        int iHashCode = ((Boolean.hashCode(this.ok) * 31) + Boolean.hashCode(this.alreadyInitialized)) * 31;
        String str = this.error;
        // A null error adds 0 to the hash.
        return iHashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        return h1.a_2.m(new StringBuilder("AnalyticsInitResult(ok=").append(this.ok).append(", alreadyInitialized=").append(this.alreadyInitialized)
                .append(", error="), this.error, ")");
    }
}
