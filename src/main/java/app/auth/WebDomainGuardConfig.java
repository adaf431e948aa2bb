/*
 * Validates and holds the web domain guard settings: the domain list, a health-check path and a
 * switch-report path, plus a preference key and a remote pool path fixed inside the constructor.
 * Each domain is normalized through AppConfigUtils.toWebDomainGuard and duplicates are removed,
 * keeping the first-seen order. Count, paths and key are then checked in that order, and
 * construction stops at the first broken rule. equals covers the raw domains and the string
 * settings; hashCode and toString also include constant timing values.
 */
package app.auth;

import kotlin.text.StringsKt;
import app.datastore.StringSupport;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class WebDomainGuardConfig {

    public final List domains;
    public final String healthCheckPath;
    public final String switchReportPath;

    public final String preferenceKey;
    public final List normalizedDomains;

    public final String remotePoolPath;

    public WebDomainGuardConfig(List domains, String healthCheckPath, String switchReportPath) {
        this.domains = domains;
        this.healthCheckPath = healthCheckPath;
        this.switchReportPath = switchReportPath;

        // Both values are fixed, so remotePoolPath is always empty, and WebDomainGuard always
        // passes RemoteDomainStore.INSTANCE as the remote store.
        this.preferenceKey = "alnevan.web_domain_guard.pick";
        this.remotePoolPath = "";

        // The list is rejected before normalization, and normalizing keeps one entry per input, so
        // normalizedDomains can never be empty.
        if (domains.isEmpty()) {
            androidx.fragment.app.m_2.w("Web domain guard requires at least one domain");
            throw null;
        }
        // Each domain is normalized to its https origin; the raw forms are not kept here.
        List arrayList = new ArrayList(domains.size());

        for (Object it : domains) {
            arrayList.add(AppConfigUtils.toWebDomainGuard((String) it));
        }

        // Normalized domains without duplicates, in their original order.
        this.normalizedDomains = CollectionsKt.toList(new LinkedHashSet(arrayList));

        // The limit counts entries after duplicates are removed, so 40 raw domains that
        // normalize to 20 origins pass.
        if (this.normalizedDomains.size() > 32) {
            androidx.fragment.app.m_2.w("Web domain guard supports at most 32 domains");
            throw null;
        }

        // Both paths go through AppConfigUtils.isRelativePath. healthCheckPath is mandatory, while
        // switchReportPath may be blank (empty or whitespace) and is checked only when it has
        // content.
        if (!AppConfigUtils.isRelativePath(this.healthCheckPath)) {
            androidx.fragment.app.m_2.w("healthCheckPath must be an absolute path without an origin or fragment");
            throw null;
        }

        if (!StringsKt.isBlank(this.switchReportPath) && !AppConfigUtils.isRelativePath(this.switchReportPath)) {
            androidx.fragment.app.m_2.w("switchReportPath must be blank or an absolute path without an origin or fragment");
            throw null;
        }

        // The key must be non-blank and at most 128 characters; the fixed 29-character key passes,
        // and so does the empty remotePoolPath below.
        if (!StringsKt.isBlank(this.preferenceKey) && this.preferenceKey.length() <= 128) {

            if (this.remotePoolPath.length() != 0 && !AppConfigUtils.isRelativePath(this.remotePoolPath)) {
                androidx.fragment.app.m_2.w("remotePoolPath must be empty or an absolute path without an origin or fragment");
                throw null;
            }
        } else {
            androidx.fragment.app.m_2.w("preferenceKey must contain 1 to 128 characters");
            throw null;
        }
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebDomainGuardConfig)) {
            return false;
        }
        WebDomainGuardConfig config = (WebDomainGuardConfig) other;
        // Only the raw domains are compared, not normalizedDomains, so two lists that normalize
        // alike but are spelled differently make the configs unequal.
        if (!this.domains.equals(config.domains)) {
            return false;
        }
        if (!this.healthCheckPath.equals(config.healthCheckPath)) {
            return false;
        }
        if (!this.switchReportPath.equals(config.switchReportPath)) {
            return false;
        }
        if (!this.preferenceKey.equals(config.preferenceKey)) {
            return false;
        }

        return this.remotePoolPath.equals(config.remotePoolPath);
    }

    public int hashCode() {
        int result = this.domains.hashCode() * 31;
        int result2 = StringSupport.combineHash(result, this.healthCheckPath, 31);
        int result3 = StringSupport.combineHash(result2, this.switchReportPath, 31);

        // Fixed timings: sticky window 600, race and request timeouts 4000.
        int result4 = (Long.hashCode(600L) + result3) * 31;
        int result5 = (Long.hashCode(4000L) + result4) * 31;
        // The constants add the same amount for every instance, so only the five fields change the
        // result.
        return StringSupport.combineHash((Integer.hashCode(4000) + result5) * 31, this.preferenceKey, 31) + this.remotePoolPath.hashCode();
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WebDomainGuardConfig(domains=");
        sb.append(this.domains);
        sb.append(", healthCheckPath=");
        sb.append(this.healthCheckPath);
        sb.append(", switchReportPath=");
        sb.append(this.switchReportPath);
        sb.append(", stickyWindowMillis=600, raceTimeoutMillis=4000, requestTimeoutMillis=4000, preferenceKey=");
        sb.append(this.preferenceKey);
        sb.append(", remotePoolPath=");

        return StringSupport.appendEnd(sb, this.remotePoolPath, ")");
    }
}
