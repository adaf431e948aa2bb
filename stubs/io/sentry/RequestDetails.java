// Stand-in for io.sentry.RequestDetails (with RequestDetailsResolver's work): the envelope endpoint of a DSN
// (scheme://publicKey@host[:port][/path]/projectId -> scheme://host[:port][/path]/api/projectId/envelope/) and its
// auth header.
package io.sentry;

import java.net.URI;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestDetails {
    private final String url;
    private final Map<String, String> headers;

    public RequestDetails(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public static RequestDetails fromDsn(String dsn, String sdkName, String sdkVersion) {
        URI uri = URI.create(dsn.trim());
        String userInfo = uri.getUserInfo();
        String path = uri.getPath();
        if (userInfo == null || userInfo.isEmpty() || path == null || path.lastIndexOf('/') < 0) {
            throw new IllegalArgumentException("Invalid DSN: " + dsn);
        }
        // A secret key after the colon is dropped; Sentry sends it in the auth header as
        // sentry_secret.
        String publicKey = userInfo.split(":", 2)[0];
        String projectId = path.substring(path.lastIndexOf('/') + 1);
        if (projectId.isEmpty()) {
            throw new IllegalArgumentException("Invalid DSN: A Project Id is required.");
        }
        String prefix = path.substring(0, path.lastIndexOf('/'));
        String url = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() == -1 ? "" : ":" + uri.getPort())
                + prefix + "/api/" + projectId + "/envelope/";
        Map<String, String> headers = new LinkedHashMap<>();
        String client = sdkName + "/" + sdkVersion;
        headers.put("User-Agent", client);
        headers.put("X-Sentry-Auth", "Sentry sentry_version=7,sentry_client=" + client + ",sentry_key=" + publicKey);
        return new RequestDetails(url, headers);
    }

    public String getUrl() {
        return url;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}
