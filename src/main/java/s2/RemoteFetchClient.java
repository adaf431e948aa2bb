/*
 * fetch builds the URL, opens it through AppConfigUtils' proxied connection, reads the whole body
 * into memory and hands the text to parseRemoteConfig. Its rejections propagate to the caller
 * alongside the IOException for a bad status.
 */
package s2;

import app.auth.AppConfigUtils;
import app.auth.RemoteChannelConfig;
import app.auth.RemoteSdkConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;

/**
 * Fetches the remote config: a GET of the configured url with the channel as the "channel"
 * query parameter, 5000 ms connect and read timeouts. Any failure throws, so the
 * fetcher publishes the defaults with the error. The fetcher passes kind 21, the only kind.
 */
public final class RemoteFetchClient {
    public final int kind;
    public final RemoteSdkConfig config;

    public RemoteFetchClient(int kind, RemoteSdkConfig config) {
        this.kind = kind;
        this.config = config;
    }

    public final RemoteChannelConfig fetch() throws IOException, JSONException {
        // Both values are trimmed, so a channel of only spaces adds no parameter.
        String url = this.config.url.trim();
        String channel = this.config.channel.trim();
        if (!channel.isEmpty()) {
            url = url + (url.contains("?") ? "&" : "?") + "channel=" + URLEncoder.encode(channel, "UTF-8");
        }
        HttpURLConnection connection = AppConfigUtils.openProxiedConnection(new URL(url));
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Accept", "application/json");
            // This call sends the request; the timeouts and header must be set before it.
            int status = connection.getResponseCode();
            // Only 2xx counts: a 404 throws remote_config_http_404 and no body is read.
            if (status < 200 || status > 299) {
                throw new IOException("remote_config_http_" + status);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            // Decoded as UTF-8 whatever charset the response names.
            return AppConfigUtils.parseRemoteConfig(new String(body.toByteArray(), StandardCharsets.UTF_8));
        } finally {
            // Runs on success and on every throw, the status error and parse failures included.
            connection.disconnect();
        }
    }
}
