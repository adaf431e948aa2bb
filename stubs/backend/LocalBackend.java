// Stand-in for the app's servers (H5 domains' health path and switch report, remote config, Sentry DSN; others add routes): one small
// HTTPS router on this machine, with a certificate made at run time and trusted only by this JVM.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Listens on localhost at each given port (one port = one domain). The health path answers 200 on
 * the ports marked up and 503 on the others; every request is recorded. Other paths
 * are answered by the routes added with {@link #route}; unknown paths get 404.
 */
public final class LocalBackend {
    /** One request as the server saw it. */
    public static final class Request {
        public final int port;
        public final String method;
        public final String path;
        public final String query;
        public final String body;

        Request(int port, String method, String path, String query, String body) {
            this.port = port;
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " https://localhost:" + port + path + (query != null ? "?" + query : "") + (body.isEmpty() ? "" : " " + body);
        }
    }

    /** The answer of a route: status, content type and body. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    public interface Route {
        Reply answer(LocalBackend backend, Request request) throws IOException;
    }

    private static SSLContext serverContext;

    public final Set<Integer> upPorts = new LinkedHashSet<>();
    public final Map<String, Route> routes = new LinkedHashMap<>();
    public final List<Request> received = new ArrayList<>();
    private final List<HttpsServer> servers = new ArrayList<>();

    public LocalBackend(String healthPath, String switchReportPath) {
        route(healthPath, new Route() {
            @Override
            public Reply answer(LocalBackend backend, Request request) {
                return backend.isUp(request.port) ? new Reply(200, "text/plain", "ok") : new Reply(503, "text/plain", "down");
            }
        });
        // The report body is recorded like every body; the answer only acknowledges it.
        route(switchReportPath, new Route() {
            @Override
            public Reply answer(LocalBackend backend, Request request) {
                return new Reply(200, "application/json", "{}");
            }
        });
    }

    public LocalBackend route(String path, Route route) {
        routes.put(path, route);
        return this;
    }

    /** The remote-config URL: GET path?channel=C answers the JSON configs holds for C, 404 for another channel. */
    public LocalBackend remoteConfig(String path, Map<String, String> configs) {
        return route(path, new Route() {
            @Override
            public Reply answer(LocalBackend backend, Request request) {
                String channel = "";
                for (String pair : request.query == null ? new String[0] : request.query.split("&")) {
                    if (pair.startsWith("channel=")) {
                        channel = java.net.URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
                    }
                }
                String config = configs.get(channel);
                return config != null ? new Reply(200, "application/json", config) : new Reply(404, "text/plain", "no config");
            }
        });
    }

    /** The envelope endpoint of the Sentry DSN https://KEY@localhost:PORT/PROJECT; envelopes are recorded as bodies. */
    public LocalBackend sentry(String projectId) {
        return route("/api/" + projectId + "/envelope/", new Route() {
            @Override
            public Reply answer(LocalBackend backend, Request request) {
                // Accepts every envelope without checking the key and never answers 429, unlike a
                // Sentry server, which refuses requests without a valid key and can rate-limit.
                return new Reply(200, "application/json", "{}");
            }
        });
    }

    public synchronized boolean isUp(int port) {
        return upPorts.contains(port);
    }

    /** Which of the listening ports answer the health path. */
    public synchronized void setUp(Set<Integer> ports) {
        upPorts.clear();
        upPorts.addAll(ports);
    }

    public synchronized List<Request> received() {
        return new ArrayList<>(received);
    }

    public synchronized List<Request> takeReceived() {
        List<Request> copy = new ArrayList<>(received);
        received.clear();
        return copy;
    }

    /** Starts listening on the ports; the health path answers on those in up. */
    public LocalBackend start(Set<Integer> ports, Set<Integer> up) throws Exception {
        setUp(up);
        SSLContext context = context();
        InetAddress localhost = InetAddress.getByName("localhost");
        for (int port : ports) {
            HttpsServer server;
            try {
                server = bind(new InetSocketAddress(localhost, port));
            } catch (IOException portTaken) {
                // Leave no port of this start held.
                stop();
                throw portTaken;
            }
            server.setHttpsConfigurator(new HttpsConfigurator(context));
            server.createContext("/", exchange -> handle(port, exchange));
            server.setExecutor(Executors.newCachedThreadPool());
            server.start();
            servers.add(server);
        }
        return this;
    }

    // Another run on this machine (a test, a start command) may hold the port for a while.
    private static HttpsServer bind(InetSocketAddress address) throws Exception {
        for (long end = System.currentTimeMillis() + 60_000; ; Thread.sleep(200)) {
            try {
                return HttpsServer.create(address, 0);
            } catch (BindException taken) {
                if (System.currentTimeMillis() > end) {
                    throw taken;
                }
            }
        }
    }

    public void stop() {
        for (HttpsServer server : servers) {
            server.stop(0);
        }
        servers.clear();
    }

    private void handle(int port, HttpExchange exchange) throws IOException {
        try {
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            Request request = new Request(port, exchange.getRequestMethod(), exchange.getRequestURI().getPath(), exchange.getRequestURI().getRawQuery(), body);
            synchronized (this) {
                received.add(request);
            }
            Route route = routes.get(request.path);
            Reply reply = route != null ? route.answer(this, request) : new Reply(404, "text/plain", "not found");
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A key pair and self-signed certificate for localhost, made once per JVM with the JDK's keytool,
     * and installed as the only trust of this JVM's HttpsURLConnection.
     */
    public static synchronized SSLContext context() throws Exception {
        if (serverContext != null) {
            return serverContext;
        }
        File dir = Files.createTempDirectory("local-backend").toFile();
        File store = new File(dir, "backend.p12");
        char[] password = Long.toHexString(new SecureRandom().nextLong()).toCharArray();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "2", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(password), "-keypass", new String(password))
                .redirectErrorStream(true).start();
        String output = new String(readAll(process.getInputStream()), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keyStore.load(in, password);
        }
        store.delete();
        dir.delete();
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(keyStore);
        SSLContext server = SSLContext.getInstance("TLS");
        server.init(keys.getKeyManagers(), null, null);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, trust.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
        serverContext = server;
        return server;
    }
}
