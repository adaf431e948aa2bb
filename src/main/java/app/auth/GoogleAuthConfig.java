/*
 * Holds the Google sign-in settings and validates the allowed origins once, at construction. Each
 * origin must parse as a URI with no query, no fragment and no path beyond a single slash, and
 * must convert to an https origin; any failure makes the constructor end in an exception. The
 * converted forms are kept in normalizedOrigins, while equality and hashing use the raw
 * allowedOrigins.
 */
package app.auth;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class GoogleAuthConfig {

    public final String webClientId;
    public final Set allowedOrigins;
    public final Set normalizedOrigins;
    public final boolean allowAnyHttpsOrigin;

    public GoogleAuthConfig(String webClientId, Set allowedOrigins, boolean allowAnyHttpsOrigin) {
        allowedOrigins.getClass();
        this.webClientId = webClientId;
        this.allowedOrigins = allowedOrigins;
        this.allowAnyHttpsOrigin = allowAnyHttpsOrigin;
        Set iterable = allowedOrigins;
        // An empty set passes with no checks and yields an empty normalizedOrigins.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator iterator = iterable.iterator();
        while (true) {
            boolean hasNext = iterator.hasNext();
            String normalized = null;
            if (hasNext) {
                String origin = (String) iterator.next();
                Object parsed = null;
                try {
                    parsed = new URI(kotlin.text.StringsKt.trim(origin).toString());
                } catch (Throwable th) {
                    parsed = new m5.d_2(th);
                }
                if (parsed instanceof m5.d_2) {
                    parsed = null;
                }
                URI uri = (URI) parsed;
                if (uri == null || uri.getRawQuery() != null || uri.getRawFragment() != null || (uri.getRawPath() != null && uri.getRawPath().length() != 0 && !kotlin.jvm.internal.Intrinsics.areEqual(uri.getRawPath(), "/"))) {
                    break;
                }
                normalized = AppConfigUtils.toHttpsOriginFromUri(origin);
                // A null from the conversion also aborts construction, with its own message.
                if (normalized == null) {
                    androidx.fragment.app.m_2.w("Invalid Google auth HTTPS origin");
                    throw null;
                }
                arrayList.add(normalized);
            } else {
                // Origins that normalize to the same string collapse into one entry here.
                this.normalizedOrigins = kotlin.collections.CollectionsKt.toSet(arrayList);
                return;
            }
        }
        androidx.fragment.app.m_2.w("Google auth requires explicit HTTPS origins without paths, queries or fragments");
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoogleAuthConfig)) {
            return false;
        }
        GoogleAuthConfig googleAuthConfig = (GoogleAuthConfig) other;
        return this.webClientId.equals(googleAuthConfig.webClientId) && kotlin.jvm.internal.Intrinsics.areEqual(this.allowedOrigins, googleAuthConfig.allowedOrigins) && this.allowAnyHttpsOrigin == googleAuthConfig.allowAnyHttpsOrigin;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, using the usual multiply-by-31
        // scheme.
        return Boolean.hashCode(this.allowAnyHttpsOrigin) + (this.allowedOrigins.hashCode() + (this.webClientId.hashCode() * 31)) * 31;
    }

    @Override
    public final String toString() {
        return "GoogleAuthConfig(webClientId=" + this.webClientId + ", allowedOrigins=" + this.allowedOrigins + ", allowAnyHttpsOrigin=" + this.allowAnyHttpsOrigin + ")";
    }
}
