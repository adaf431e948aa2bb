/*
 * Record of one attempt handed out by DomainSelector.beginAttempt. It holds the generation it
 * belongs to, the entry path with its query and fragment, and the origins excluded at that moment,
 * and it is compared and hashed by value.
 */
package app.auth;

import app.datastore.StringSupport;
import java.util.Set;

public final class RequestAttempt {

    public final long generation;
    public final String entryPath;
    /**
     * beginAttempt passes a copy made by toSet, so this set stays fixed while the selector's own
     * set changes.
     */
    public final Set excludedOrigins;

    public RequestAttempt(long generation, String entryPath, Set excludedOrigins) {
        this.generation = generation;
        this.entryPath = entryPath;
        this.excludedOrigins = excludedOrigins;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestAttempt)) {
            return false;
        }

        RequestAttempt attempt = (RequestAttempt) obj;
        return this.generation == attempt.generation
                && this.entryPath.equals(attempt.entryPath)
                && this.excludedOrigins.equals(attempt.excludedOrigins);
    }

    @Override
    public final int hashCode() {
        int result = Long.hashCode(this.generation) * 31;
        // combineHash receives the running value, the path and 31; the set's hash is then added
        // without a final multiply.
        result = StringSupport.combineHash(result, this.entryPath, 31);
        return this.excludedOrigins.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Attempt(generation=");
        sb.append(this.generation);
        sb.append(", entryPath=");
        sb.append(this.entryPath);
        sb.append(", excludedOrigins=");
        sb.append(this.excludedOrigins);
        sb.append(')');
        return sb.toString();
    }
}
