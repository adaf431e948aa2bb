/*
 * Holds the WebView configuration strings and derives from them the remote H5 page to load and the
 * list of allowed origins. Both resolveRemoteH5Url and getAllowedDomains go through
 * normalizeH5Origin, which parses remoteH5Url with getRemoteH5Uri. That URL is accepted only if it
 * passes HttpsScheme.isHttps, has a host and no user info, and any port is from 1 to 65535.
 * Nothing is cached, so each call parses the strings again. equals and hashCode compare the nine
 * constructor arguments.
 */
package app.webview;

import f6.HttpsScheme;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import kotlin.collections.CollectionsKt;

public final class DemoConfig {
    public final String allowedDomains;
    public final boolean allowAnyHttpsOrigin;

    public final String remoteH5Url;
    public final String healthCheckPath;
    public final String switchReportPath;
    public final String remoteSdkConfigUrl;
    public final String distributionChannel;
    public final String googleWebClientId;
    /**
     * Fixed for every instance and not a constructor argument, so equals, hashCode and toString
     * leave it out.
     */
    public final String defaultWebViewUrl = "https://appassets.androidplatform.net/assets/web/index.html";

    /**
     * Argument order differs from field order: allowAnyHttpsOrigin comes second to last and
     * packagedH5Domains comes last.
     */
    public DemoConfig(String remoteH5Url, String allowedDomains, String healthCheckPath, String switchReportPath, String remoteSdkConfigUrl, String distributionChannel, String googleWebClientId, boolean allowAnyHttpsOrigin, String packagedH5Domains) {
        this.remoteH5Url = remoteH5Url;
        this.allowedDomains = allowedDomains;
        this.healthCheckPath = healthCheckPath;
        this.switchReportPath = switchReportPath;
        this.remoteSdkConfigUrl = remoteSdkConfigUrl;
        this.distributionChannel = distributionChannel;
        this.googleWebClientId = googleWebClientId;
        this.allowAnyHttpsOrigin = allowAnyHttpsOrigin;
        this.packagedH5Domains = packagedH5Domains;
    }

    /**
     * Comma-separated list, parsed by parsePackagedH5Domains and appended last in
     * getAllowedDomains.
     */
    public final String packagedH5Domains;
    /**
     * Returns the trimmed remoteH5Url itself, not the normalized origin, so its path, query and
     * host case are kept; the origin check only picks between it and the fallback.
     */
    public final String resolveRemoteH5Url() {
        String text = kotlin.text.StringsKt.trim(this.remoteH5Url).toString();

        // Falls back to the packaged page when the remote URL is blank or not a valid HTTPS origin.
        return (kotlin.text.StringsKt.isBlank(text) || this.normalizeH5Origin() == null) ? this.defaultWebViewUrl : text;

    }
    /**
     * Splits packagedH5Domains on commas and drops entries rejected by the isBlank check. Input order
     * and duplicates are kept here; getAllowedDomains removes the duplicates.
     */
    public final ArrayList parsePackagedH5Domains() {
        char[] delimiters = new char[]{','};
        // Empty pieces are removed by the blank filter below; e.g. "a, ,b," splits to "a", " ",
        // "b", "", trims to "a", "", "b", "", and returns [a, b].
        Iterable domains = kotlin.text.StringsKt.split(this.packagedH5Domains, delimiters, false, 0);

        // Presized to the split count; collectionSizeOrDefault uses 10 only when the iterable has
        // no known size.
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(domains, 10));
        for (String item : (Iterable<String>) domains) {
            destination.add(kotlin.text.StringsKt.trim(item).toString());
        }
        ArrayList result = new ArrayList();
        for (Object item : destination) {
            if (!kotlin.text.StringsKt.isBlank((String) item)) {
                result.add(item);
            }
        }

        return result;
    }

    /**
     * Reduces remoteH5Url to an HTTPS origin of lowercase host and optional port, or null. E.g.
     * host "Api.Host" on port 443 with a path gives scheme https, host api.host and no port, while
     * port 8443 is kept.
     */
    public final String normalizeH5Origin() {
        URI uri = this.getRemoteH5Uri();

        if (uri != null) {
            // getHost is null for URIs with no parseable server authority, so those are rejected
            // together with URIs that carry user info.
            if (HttpsScheme.isHttps(uri.getScheme()) && uri.getHost() != null && uri.getRawUserInfo() == null) {
                // getPort is -1 when no port is written, so only an explicit port is
                // range-checked.
                if (uri.getPort() != -1) {
                    int port = uri.getPort();
                    if (1 > port || port >= 65536) {
                        uri = null;
                    }
                }
            } else {
                uri = null;
            }

            if (uri != null) {
                String host = uri.getHost();
                Locale locale = Locale.ROOT;
                // Locale.ROOT keeps lowercasing independent of the device locale.
                String lowerHost = host.toLowerCase(locale);

                // The default HTTPS port is left out of the origin.
                int port = uri.getPort() != 443 ? uri.getPort() : -1;

                try {
                    // Path, query and fragment are passed as null, so the result is an origin
                    // only.
                    return new URI("https", null, lowerHost, port, null, null, null).toString();
                } catch (URISyntaxException e) {
                    throw sneakyThrow(e);
                }
            }
        }

        return null;
    }

    /**
     * Returns null for a blank URL or one java.net.URI cannot parse; a relative reference still
     * parses and comes back with no scheme.
     */
    public final URI getRemoteH5Uri() {

        String text = kotlin.text.StringsKt.trim(this.remoteH5Url).toString();
        if (kotlin.text.StringsKt.isBlank(text)) {
            text = null;
        }
        if (text == null) {
            return null;
        }

        // A malformed URL counts as no URL.
        try {
            return new URI(text);
        } catch (Throwable e) {
            return null;
        }
    }


    /**
     * Order is remote origin first, then allowedDomains entries, then packaged domains, and the
     * LinkedHashSet keeps the first copy of each. E.g. origin O, allowedDomains "O;b\n" and
     * packaged "c,b" give [O, O, b, c, b] and then [O, b, c].
     */
    public final List getAllowedDomains() {
        String origin = this.normalizeH5Origin();
        List domains;
        if (origin != null) {
            domains = CollectionsKt.listOf(origin);
        } else {
            domains = CollectionsKt.emptyList();
        }

        // Entries are only trimmed and blank-filtered, not normalized, so two spellings that
        // differ in case or a trailing slash both stay in the list.
        Iterable configured = kotlin.text.StringsKt.split(this.allowedDomains, new char[]{',', ';', '\n'}, false, 0);
        ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(configured, 10));
        for (String item : (Iterable<String>) configured) {
            destination.add(kotlin.text.StringsKt.trim(item).toString());
        }

        ArrayList filtered = new ArrayList();
        for (Object item : destination) {
            if (!kotlin.text.StringsKt.isBlank((String) item)) {
                filtered.add(item);
            }
        }

        domains = CollectionsKt.plus(CollectionsKt.plus(domains, filtered), this.parsePackagedH5Domains());


        return CollectionsKt.toList(new LinkedHashSet(domains));

    }

    /**
     * Reference equality short-circuits to true; otherwise every constructor argument must match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DemoConfig) {
                DemoConfig config = (DemoConfig) other;
                if (this.remoteH5Url.equals(config.remoteH5Url)
                    && this.allowedDomains.equals(config.allowedDomains)
                    && this.healthCheckPath.equals(config.healthCheckPath)
                    && this.switchReportPath.equals(config.switchReportPath)
                    && this.remoteSdkConfigUrl.equals(config.remoteSdkConfigUrl)
                    && this.distributionChannel.equals(config.distributionChannel)
                    && this.googleWebClientId.equals(config.googleWebClientId)
                    && this.allowAnyHttpsOrigin == config.allowAnyHttpsOrigin
                    && this.packagedH5Domains.equals(config.packagedH5Domains)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same nine fields that equals compares, so equal configs hash equally.
        return (h1.a_2.f(h1.a_2.f(h1.a_2.f(h1.a_2.f(h1.a_2.f(h1.a_2.f(this.remoteH5Url.hashCode() * 31, this.allowedDomains, 31), this.healthCheckPath, 31), this.switchReportPath, 31), this.remoteSdkConfigUrl, 31), this.distributionChannel, 31), this.googleWebClientId, 31) + Boolean.hashCode(this.allowAnyHttpsOrigin)) * 31 + this.packagedH5Domains.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DemoConfig(remoteH5Url=");
        builder.append(this.remoteH5Url);
        // The allowedDomains value is printed under the label remoteH5Domains.
        builder.append(", remoteH5Domains=");
        builder.append(this.allowedDomains);
        builder.append(", healthCheckPath=");
        h1.a_2.s(builder, this.healthCheckPath, ", switchReportPath=", this.switchReportPath, ", remoteSdkConfigUrl=");
        h1.a_2.s(builder, this.remoteSdkConfigUrl, ", distributionChannel=", this.distributionChannel, ", googleWebClientId=");
        return h1.a_2.m(builder.append(this.googleWebClientId).append(", allowAnyHttpsOrigin=").append(this.allowAnyHttpsOrigin).append(", packagedH5Domains="), this.packagedH5Domains, ")");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
