/*
 * Combined outcome of tracking one event. It holds an overall ok flag, one ProviderResult each for
 * the firebase and adjust providers, and an optional error text, all compared and hashed by value.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class TrackResult {

    public final boolean ok;

    public final ProviderResult firebase;
    public final ProviderResult adjust;
    public final String error;

    public TrackResult(boolean ok, ProviderResult firebase, ProviderResult adjust, String error) {
        this.ok = ok;
        this.firebase = firebase;

        this.adjust = adjust;
        this.error = error;
    }

    /**
     * The provider results and error are compared with Intrinsics.areEqual.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TrackResult)) {
            return false;
        }
        TrackResult result = (TrackResult) other;
        if (this.ok != result.ok) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firebase, result.firebase)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adjust, result.adjust)) {
            return false;
        }

        return Intrinsics.areEqual(this.error, result.error);
    }

    public int hashCode() {
        int result = Boolean.hashCode(this.ok) * 31;
        // hashCode needs firebase and adjust to be non-null, since it calls hashCode on them
        // directly; a null error adds 0.
        result = (result + this.firebase.hashCode()) * 31;
        result = (result + this.adjust.hashCode()) * 31;
        String str = this.error;
        return result + (str == null ? 0 : str.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output looks like TrackResult(ok=true, firebase=ProviderResult(state=ACCEPTED,
        // detail=null), adjust=..., error=null).
        sb.append("TrackResult(ok=");
        sb.append(this.ok);
        sb.append(", firebase=");
        sb.append(this.firebase);
        sb.append(", adjust=");
        sb.append(this.adjust);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(')');

        return sb.toString();
    }
}
