/*
 * Immutable snapshot of a URL and its origin, stamped with the generation that was current when it
 * was made; DomainSelector.canAttempt rejects it once the generation has moved on.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkCheck {

    public final long generation;

    public final String url;

    public final String origin;

    public NetworkCheck(long generation, String url, String origin) {
        // Only url is null-checked; origin is stored as given, although equals and hashCode call
        // methods on it.
        url.getClass();

        this.generation = generation;

        this.url = url;
        this.origin = origin;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkCheck)) {
            return false;
        }
        NetworkCheck check = (NetworkCheck) other;
        return this.generation == check.generation
                && Intrinsics.areEqual(this.url, check.url)
                && this.origin.equals(check.origin);
    }

    public int hashCode() {
        // Works out to 31 * (31 * generation hash + url hash) + origin hash, in the same field
        // order as equals.
        int initialValue = Long.hashCode(this.generation) * 31;
        int mult = initialValue + this.url.hashCode();

        int mult_2 = mult * 31;
        return mult_2 + this.origin.hashCode();
    }

    public String toString() {
        return "NetworkCheck(generation=" + this.generation + ", url=" + this.url + ", origin=" + this.origin + ')';
    }
}
