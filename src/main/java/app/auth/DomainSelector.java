/*
 * Gates request attempts for the single page at entryPath. beginAttempt adds the entry origin to
 * excludedOrigins and hands out a RequestAttempt stamped with the current generation; while
 * lastAttempt is set, no further attempt starts. reset raises generation so that earlier
 * NetworkCheck objects stop matching in canAttempt. It also clears the pending attempt and, if one
 * was in flight, returns its origin to the pool. The boolean flags are public and are set by
 * outside code; isAvailable combines healthy, failureCount and paused.
 */
package app.auth;

import java.net.URI;
import java.util.LinkedHashSet;
import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DomainSelector {

    public final LinkedHashSet excludedOrigins = new LinkedHashSet();
    public boolean paused;
    public long generation;
    public String entryPath;
    public boolean healthy = true;
    public RequestAttempt lastAttempt;
    public boolean inFlight;
    public boolean active;
    public int failureCount;
    public boolean needsReset;
    public boolean pageStarted;
    public boolean pageFinished;

    // Origin, path and query of a URL; null when it has no usable origin or cannot be parsed.
    public static String normalizeUrl(String url) {
        try {
            String origin = AppConfigUtils.toHttpsOrigin(url);
            if (origin == null) {
                return null;
            }
            URI uri = new URI(Objects.requireNonNull(url));
            String rawPath = uri.getRawPath();
            if (rawPath == null) {
                rawPath = "";
            }
            if (rawPath.length() == 0) {
                rawPath = "/";
            }
            String rawQuery = uri.getRawQuery();
            String query = rawQuery != null ? "?".concat(rawQuery) : "";
            return origin + rawPath + query;
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * True only for a check made in the current generation, for the same page as entryPath, while
     * no attempt is pending or in flight. A check created before the last reset fails, because
     * reset increments generation.
     */
    public final boolean canAttempt(NetworkCheck check) {
        return this.isAvailable()
                && this.active
                && !this.inFlight
                && this.lastAttempt == null
                && this.generation == check.generation
                && this.isSameOrigin(check.url);
    }

    /**
     * Frees an in-flight attempt's origin so it can be tried again, then invalidates everything
     * issued so far. For example, generation goes from 3 to 4, and attempts and checks stamped 3
     * no longer match. needsReset is raised only while active.
     */
    public final void reset() {
        if (this.inFlight) {
            String origin = AppConfigUtils.toHttpsOrigin(this.entryPath);
            if (origin != null) {
                this.excludedOrigins.remove(origin);
            }
        }
        this.generation += 1L;
        this.lastAttempt = null;
        this.inFlight = false;
        if (this.active) {
            this.needsReset = true;
        }
    }

    public final boolean isAvailable() {
        return this.healthy && this.failureCount == 0 && !this.paused;
    }

    /**
     * Compares the normalized forms of both URLs. A null entryPath always yields false, but two
     * URLs that both fail to normalize give null and null, which areEqual treats as equal.
     */
    public final boolean isSameOrigin(String url) {
        return this.entryPath != null
                && Intrinsics.areEqual(DomainSelector.normalizeUrl(url), DomainSelector.normalizeUrl(this.entryPath));
    }

    /**
     * Returns null rather than throwing when any gate fails. The gates are: not available, not
     * active, an attempt already pending, three origins already excluded, a different page, no
     * usable origin, or an origin already in the set.
     */
    public final RequestAttempt beginAttempt(String url) {
        try {
            RequestAttempt attempt = null;
            if (this.isAvailable() && this.active && this.lastAttempt == null) {
                // No new attempt once three origins have been excluded.
                if (this.excludedOrigins.size() < 3 && this.isSameOrigin(url)) {
                    String origin = AppConfigUtils.toHttpsOrigin(this.entryPath);
                    // add returns false for an origin that is already excluded, so each origin
                    // yields at most one attempt until reset removes it.
                    if (origin != null && this.excludedOrigins.add(origin)) {
                        URI uri = new URI(Objects.requireNonNull(this.entryPath));
                        String rawPath = uri.getRawPath();
                        if (rawPath == null) {
                            rawPath = "";
                        }
                        if (rawPath.length() == 0) {
                            rawPath = "/";
                        }
                        String rawQuery = uri.getRawQuery();
                        String query = rawQuery != null ? "?".concat(rawQuery) : "";
                        String rawFragment = uri.getRawFragment();
                        String fragment = rawFragment != null ? "#".concat(rawFragment) : "";
                        this.inFlight = true;
                        // The attempt carries path, query and fragment without the origin, for
                        // example "/start?x=1#a", plus a new set copied by toSet. Later changes to
                        // excludedOrigins therefore do not alter the attempt.
                        attempt = new RequestAttempt(this.generation, rawPath + query + fragment, CollectionsKt.toSet(this.excludedOrigins));
                        this.lastAttempt = attempt;
                    }
                }
            }
            return attempt;
        } catch (Throwable thrown) {
            // Exceptions such as URISyntaxException leave the method unchanged rather than
            // wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
