package app.auth;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result of a domain guard run: its status, the chosen URL and domain, and the previous domain.
 */
public final class WebDomainGuardResult {

    public final String url;
    public final String selectedDomain;
    public final WebDomainGuardStatus status;

    public final String previousDomain;

    /**
     * Arguments come in the order status, url, selectedDomain, previousDomain.
     */
    public WebDomainGuardResult(WebDomainGuardStatus status, String signed, String buttonTextColor, String unsigned) {
        this.status = status;

        this.url = signed;
        this.selectedDomain = buttonTextColor;
        this.previousDomain = unsigned;
    }

    // Bit 8 of defaults leaves previousDomain unset; url and selectedDomain stay null.
    public WebDomainGuardResult(WebDomainGuardStatus status, String previousDomain, int i) {
        this(status, null, null, (i & 8) != 0 ? null : previousDomain);
    }

    /**
     * All four fields take part. Only status is compared by identity.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WebDomainGuardResult)) {
            return false;
        }
        WebDomainGuardResult result = (WebDomainGuardResult) other;
        if (this.status != result.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, result.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedDomain, result.selectedDomain)) {
            return false;
        }
        return Intrinsics.areEqual(this.previousDomain, result.previousDomain);
    }

    /**
     * Null fields add 0, so the null url and selectedDomain left by the short constructor hash
     * without error.
     */
    public int hashCode() {
        int h = this.status.hashCode() * 31;
        String h1 = this.url;

        int hashCode = (h + (h1 == null ? 0 : h1.hashCode())) * 31;
        String h2 = this.selectedDomain;
        int result = (hashCode + (h2 == null ? 0 : h2.hashCode())) * 31;
        String h3 = this.previousDomain;
        return result + (h3 == null ? 0 : h3.hashCode());
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WebDomainGuardResult(status=");
        sb.append(this.status);
        sb.append(", url=");
        sb.append(this.url);
        sb.append(", selectedDomain=");
        sb.append(this.selectedDomain);

        sb.append(", previousDomain=");
        sb.append(this.previousDomain);
        sb.append(')');
        return sb.toString();
    }
}
