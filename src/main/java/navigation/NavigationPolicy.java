/*
 * Built once from the configured domains and the guard, then asked once per navigation. The
 * constructor reduces every domain to an https origin up front, so decide only compares origins.
 * decide reads the scheme first, so only https can stay in the shell and http can at most leave
 * for the browser.
 */
package navigation;

import android.net.Uri;

import app.auth.AppConfigUtils;
import app.auth.WebDomainGuard;
import app.webview.NavigationDecision;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Where a navigation goes: the app's own and allowed https origins and the packaged pages stay in
 * the shell, other http(s) pages open in the browser, anything else is blocked.
 */
public final class NavigationPolicy {
    /**
     * An https URL on this host stays in the shell whatever the allowed list holds; the host
     * compare ignores case.
     */
    public static final String ASSETS_HOST = "appassets.androidplatform.net";

    /**
     * Insertion-ordered without duplicates; domains that toHttpsOrigin rejects are dropped
     * silently.
     */
    public final Set allowedOrigins;
    public final boolean allowAnyHttpsOrigin;
    /**
     * May be null; then only the checks before it decide.
     */
    public final WebDomainGuard guard;

    public NavigationPolicy(List allowedDomains, boolean allowAnyHttpsOrigin, WebDomainGuard guard) {
        this.allowedOrigins = new LinkedHashSet();
        for (Object domain : allowedDomains) {
            String origin = AppConfigUtils.toHttpsOrigin((String) domain);
            if (origin != null) {
                allowedOrigins.add(origin);
            }
        }
        this.allowAnyHttpsOrigin = allowAnyHttpsOrigin;
        this.guard = guard;
    }

    // fromPopup is not used by the decision.
    public final NavigationDecision decide(String url, boolean isMainFrame, boolean fromPopup) {
        Uri uri = Uri.parse(url);
        // A missing scheme becomes "", which is blocked below; lowercasing makes HTTPS and https
        // match alike.
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(Locale.ROOT);
        if (scheme.equals("https")) {
            // When origin is null no shell rule applies and the URL is judged like any outside
            // page.
            String origin = AppConfigUtils.toHttpsOrigin(url);
            if (origin != null && (ASSETS_HOST.equalsIgnoreCase(uri.getHost()) || allowAnyHttpsOrigin || allowedOrigins.contains(origin)
                    || (guard != null && guard.isTrustedDomain(url)))) {
                return NavigationDecision.IN_SHELL;
            }
        } else if (!scheme.equals("http")) {
            return NavigationDecision.BLOCK;
        }
        // A frame inside the page never opens the browser.
        return isMainFrame ? NavigationDecision.IN_BROWSER : NavigationDecision.BLOCK;
    }
}
