/*
 * Outcome of a domain guard resolution: a WebDomainGuardStatus, the URL and domain chosen when
 * there is one, and the domain used before. All four fields are compared and hashed.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

public final class WebDomainGuardResult {

    public final String url;
    public final String selectedDomain;
    public final WebDomainGuardStatus status;

    public final String previousDomain;

    /**
     * No field is checked. status must be non-null for hashCode to work, while the three strings
     * may be null.
     */
    public WebDomainGuardResult(WebDomainGuardStatus status, String url, String selectedDomain, String previousDomain) {
        this.status = status;

        this.url = url;
        this.selectedDomain = selectedDomain;
        this.previousDomain = previousDomain;
    }

    // Bit 8 of defaultMask leaves previousDomain unset; url and selectedDomain stay null.
    public WebDomainGuardResult(WebDomainGuardStatus status, String previousDomain, int defaultMask) {
        this(status, null, null, (defaultMask & 8) != 0 ? null : previousDomain);
    }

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

    public int hashCode() {
        // Each null string adds 0. This matches equals, which treats two nulls as equal.
        int h = this.status.hashCode() * 31;
        String urlText = this.url;

        int hashCode = (h + (urlText == null ? 0 : urlText.hashCode())) * 31;
        String selectedText = this.selectedDomain;
        int result = (hashCode + (selectedText == null ? 0 : selectedText.hashCode())) * 31;
        String previousText = this.previousDomain;
        return result + (previousText == null ? 0 : previousText.hashCode());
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
