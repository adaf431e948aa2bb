/*
 * HTTP helpers for domain-guard data, plus a ListStore that keeps nothing. fetchJson sends a GET
 * to the base URL joined with a path and returns the parsed domain list, or null on failure.
 * postDomainReport POSTs a JSON object naming a failed and a successful domain. Both get their
 * connection from openConnection, which sets 4000 ms timeouts, follows redirects and turns off
 * caching on a connection from AppConfigUtils.openProxiedConnection. As a ListStore it ignores
 * writes and reads back an empty list.
 */
package app.auth;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class RemoteDomainStore implements ListStore {
    public static final RemoteDomainStore INSTANCE = new RemoteDomainStore();

    /**
     * Each failure path gives null: a status outside 200–299, any thrown exception, or a body cut
     * off by the size limit.
     */
    public static List fetchJson(String str, String str2) {
        Object result;
        try {
            HttpURLConnection httpURLConnectionOpenConnection = openConnection(str.concat(str2), "GET");
            // This replaces the broader Accept header that openConnection set.
            httpURLConnectionOpenConnection.setRequestProperty("Accept", "application/json");
            try {
                int responseCode = httpURLConnectionOpenConnection.getResponseCode();
                // Example: statuses 200 and 299 are read. Statuses 199, 300 and 404 give null
                // without reading the body.
                if (200 > responseCode || responseCode >= 300) {
                    result = null;
                } else {
                    InputStream inputStream = httpURLConnectionOpenConnection.getInputStream();
                    String json = null;
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read < 0) {
                                // The body is decoded as UTF-8 only once the end of the stream is
                                // reached.
                                json = stream.toString("UTF-8");
                                break;
                            }
                            stream.write(buffer, 0, read);
                            // bodies over 64 KiB are discarded
                            if (stream.size() > 65536) {
                                // Leaving the loop here keeps json null, so the result is null
                                // rather than a parse of a truncated body.
                                break;
                            }
                        }
                    } catch (Throwable th) {
                        a.a_2.g(inputStream, th);
                        throw th;
                    }
                    // The stream is closed on the normal path; the disconnect in finally runs
                    // whatever happens.
                    inputStream.close();
                    result = json != null ? AppConfigUtils.parseDomainList(json) : null;
                }
            } finally {
                httpURLConnectionOpenConnection.disconnect();
            }
        } catch (Throwable th3) {
            result = new m5.d_2(th3);
        }
        return (List) (!(result instanceof m5.d_2) ? result : null);
    }

    /**
     * str must be the full URL. A malformed one throws MalformedURLException before any connection
     * is made.
     */
    public static HttpURLConnection openConnection(String str, String str2) throws IOException {
        HttpURLConnection httpURLConnectionOpenProxiedConnection = AppConfigUtils.openProxiedConnection(new URL(str));
        httpURLConnectionOpenProxiedConnection.setRequestMethod(str2);
        httpURLConnectionOpenProxiedConnection.setConnectTimeout(4000);
        httpURLConnectionOpenProxiedConnection.setReadTimeout(4000);
        httpURLConnectionOpenProxiedConnection.setInstanceFollowRedirects(true);
        httpURLConnectionOpenProxiedConnection.setUseCaches(false);
        httpURLConnectionOpenProxiedConnection.setRequestProperty("Cache-Control", "no-cache");
        httpURLConnectionOpenProxiedConnection.setRequestProperty("Accept", "application/json, text/plain, */*");
        httpURLConnectionOpenProxiedConnection.setRequestProperty("User-Agent", "AlneVan-DomainGuard/1");
        return httpURLConnectionOpenProxiedConnection;
    }

    /**
     * Unlike fetchJson, failures here reach the caller. The response status is read only to finish
     * the exchange, and the value is discarded.
     */
    public static void postDomainReport(String str, String str2, String str3, String str4) throws IOException, JSONException {
        String string = new JSONObject().put("failed_domain", str3).put("success_domain", str4).toString();
        byte[] bytes = string.getBytes(kotlin.text.Charsets.UTF_8);
        HttpURLConnection httpURLConnectionOpenConnection = openConnection(str.concat(str2), "POST");
        httpURLConnectionOpenConnection.setDoOutput(true);
        httpURLConnectionOpenConnection.setRequestProperty("Content-Type", "application/json");
        // Fixed-length streaming sends the exact byte count of the UTF-8 body, so the request is
        // not chunked.
        httpURLConnectionOpenConnection.setFixedLengthStreamingMode(bytes.length);
        try {
            OutputStream outputStream = httpURLConnectionOpenConnection.getOutputStream();
            try {
                outputStream.write(bytes);
            } catch (Throwable th) {
                a.a_2.g(outputStream, th);
                throw th;
            }
            outputStream.close();
            httpURLConnectionOpenConnection.getResponseCode();
        } finally {
            httpURLConnectionOpenConnection.disconnect();
        }
    }

    @Override
    public void write(List list) {
    }

    @Override
    public List read() {
        // Always returns an empty list, which matches the no-op write.
        return kotlin.collections.CollectionsKt.emptyList();
    }
}
