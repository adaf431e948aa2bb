/*
 * Outcome of one provider call: a ProviderState plus an optional detail text, compared and hashed
 * by value.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderResult {

    public final ProviderState state;
    public final String detail;

    /**
     * The no-argument form means ACCEPTED with no detail.
     */
    public ProviderResult() {
        this.state = ProviderState.ACCEPTED;
        this.detail = null;
    }

    public ProviderResult(ProviderState state, String detail) {
        this.state = state;
        this.detail = detail;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderResult)) {
            return false;
        }
        ProviderResult result = (ProviderResult) other;
        if (this.state != result.state) {
            return false;
        }
        return Intrinsics.areEqual(this.detail, result.detail);
    }

    public int hashCode() {
        int hashCode = this.state.hashCode();
        int result = hashCode * 31;
        String detailText = this.detail;
        // A null detail adds 0. This matches equals, which treats two null details as equal.
        return result + (detailText == null ? 0 : detailText.hashCode());
    }

    public String toString() {
        return "ProviderResult(state=" + this.state + ", detail=" + this.detail + ')';
    }
}
