/*
 * Unit tests that feed text or JSON straight into the parsers and config constructors and check
 * either the normalized result or the exact IllegalArgumentException message. assertRejected
 * compares that message as the code, so renaming a code or message breaks these tests. Each
 * rejection table is looped, so one failing row stops the rest of its table.
 */
package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import app.webview.DemoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

/** The rules the config objects and parsers hold. */
public class ConfigRulesTest {
    @Test
    public void parseRemoteConfigTrimsTextAndReadsRates() throws Exception {
        // Spaces around environment are trimmed; rates come through as doubles.
        RemoteChannelConfig config = AppConfigUtils.parseRemoteConfig("{\"sentry\":{"
                + "\"android\":{\"dsn\":\"https://key@sentry.example/42\",\"environment\":\" prod \",\"sampleRate\":0.5},"
                + "\"web\":{\"dsn\":\"https://wkey@sentry.example/43\",\"tracesSampleRate\":0.25}}}");
        assertEquals("prod", config.sentryAndroid.environment);
        assertEquals(0.5, config.sentryAndroid.sampleRate, 0);
        assertEquals(0.25, config.sentryWeb.tracesSampleRate, 0);
    }

    @Test
    public void parseRemoteConfigRejectsEachRuleWithItsCode() {
        // 65530 characters plus the 10 of the wrapping JSON make 65540, enough to be refused as
        // too large before any field is read.
        char[] big = new char[65530];
        Arrays.fill(big, 'x');
        // Each row is input and expected code. A DSN without the key before @, or with a non-https
        // scheme, is invalid_sentry_dsn; a string boolean, a rate above 1 or a rate given as text
        // is refused by its field name. The web row with sampleRate 1 shows the DSN check comes
        // first.
        String[][] cases = {
            {"{\"pad\":\"" + new String(big) + "\"}", "remote_config_too_large"},
            {"{\"firebase\":\"x\"}", "invalid_firebase"},
            {"{\"firebase\":{\"android\":{\"apiKey\":\"ak\",\"projectId\":\"p\"}}}", "incomplete_firebase_android"},
            {"{\"firebase\":{\"web\":{\"apiKey\":\"wk\"}}}", "incomplete_firebase_web"},
            {"{\"sentry\":{\"android\":{\"environment\":\"prod\"}}}", "sentry_android_dsn_required"},
            {"{\"sentry\":{\"web\":{\"sampleRate\":1}}}", "sentry_web_dsn_required"},
            {"{\"sentry\":{\"android\":{\"dsn\":\"https://sentry.example/42\"}}}", "invalid_sentry_dsn"},
            {"{\"sentry\":{\"web\":{\"dsn\":\"ftp://k@sentry.example/42\"}}}", "invalid_sentry_dsn"},
            {"{\"sentry\":{\"android\":{\"dsn\":\"https://k@s.example/4\",\"sendDefaultPii\":\"true\"}}}", "invalid_sendDefaultPii"},
            {"{\"sentry\":{\"android\":{\"dsn\":\"https://k@s.example/4\",\"sampleRate\":1.5}}}", "invalid_sampleRate"},
            {"{\"sentry\":{\"web\":{\"dsn\":\"https://k@s.example/4\",\"tracesSampleRate\":\"0.1\"}}}", "invalid_tracesSampleRate"},
        };
        for (String[] c : cases) {
            // Each iteration has its own c, so the lambda parses the current row.
            assertRejected(c[1], () -> AppConfigUtils.parseRemoteConfig(c[0]));
        }
    }

    @Test
    public void parseAdjustConfigReadsEnvironmentAndBothTokenShapes() throws Exception {
        // An event token may be a plain string or an object holding androidToken; both end in one
        // map.
        AdjustInitConfig config = AdjustConfigParser.parseAdjustConfig(new JSONObject("{\"androidAppToken\":\" app123 \","
                + "\"environment\":\"PRODUCTION\",\"events\":{\"purchase\":\"tok1\",\"signup\":{\"androidToken\":\"tok2\"},\"demo\":\"\"}}"));
        assertEquals("app123", config.config.appToken);
        assertEquals(Environment.PRODUCTION, config.config.environment);
        // JSON order is kept and the empty demo token stays as an empty value.
        assertEquals("{purchase=tok1, signup=tok2, demo=}", config.eventTokens.toString());
        // no environment is sandbox; blank event tokens need no app token
        AdjustInitConfig bare = AdjustConfigParser.parseAdjustConfig(new JSONObject("{\"events\":{\"demo\":\" \"}}"));
        assertEquals(Environment.SANDBOX, bare.config.environment);
        // Not usable because there is no app token, yet parsing succeeded.
        assertFalse(bare.config.isUsable());
    }

    @Test
    public void parseAdjustConfigRejectsEachRuleWithItsCode() throws Exception {
        JSONObject many = new JSONObject();
        // i runs 0 to 256 inclusive, so 257 events, enough for too_many_events.
        for (int i = 0; i <= 256; i++) {
            many.put("e" + i, "");
        }
        // 513 characters, enough for value_too_long on the app token.
        char[] longToken = new char[513];
        Arrays.fill(longToken, 'a');
        String[][] cases = {
            {"{\"environment\":\"staging\"}", "invalid_adjust_environment"},
            {"{\"androidAppToken\":\"a\",\"events\":{\"1st\":\"t\"}}", "invalid_event_name:1st"},
            {"{\"androidAppToken\":\"a\",\"events\":{\"purchase\":5}}", "invalid_event_config:purchase"},
            {"{\"events\":[]}", "invalid_events"},
            {new JSONObject().put("events", many).toString(), "too_many_events"},
            {"{\"androidAppToken\":\"" + new String(longToken) + "\"}", "value_too_long:androidAppToken"},
        };
        for (String[] c : cases) {
            JSONObject json = new JSONObject(c[0]);
            assertRejected(c[1], () -> AdjustConfigParser.parseAdjustConfig(json));
        }
    }

    @Test
    public void webDomainGuardConfigNormalizesDeduplicatesAndRejects() {
        // Scheme and host are lowercased, the default port 443 and the trailing slash dropped,
        // 8443 kept, and the third entry removed as a duplicate of the first.
        WebDomainGuardConfig config = new WebDomainGuardConfig(
                Arrays.asList(" HTTPS://A.Example:443/ ", "https://b.example:8443", "https://a.example"), "/health", "");
        assertEquals(Arrays.asList("https://a.example", "https://b.example:8443"), config.normalizedDomains);
        // the limit counts distinct origins
        List<String> domains = new ArrayList<>();
        // 40 entries but i % 32 makes only 32 distinct origins, so this is accepted.
        for (int i = 0; i < 40; i++) {
            domains.add("https://d" + (i % 32) + ".example");
        }
        assertEquals(32, new WebDomainGuardConfig(domains, "/health", "/report").normalizedDomains.size());
        // The 33rd distinct origin crosses the limit.
        domains.add("https://d32.example");
        assertRejected("Web domain guard supports at most 32 domains", () -> new WebDomainGuardConfig(domains, "/health", ""));
        assertRejected("Web domain guard requires at least one domain", () -> new WebDomainGuardConfig(Collections.emptyList(), "/health", ""));
        // Rows: domain, health path, report path, expected message. An http domain and a domain
        // with a path each get their own message before the general origin message.
        String[][] cases = {
            {"http://a.example", "/health", "", "Web domain guard domains must use https"},
            {"https://a.example/app", "/health", "", "Web domain guard domains must not contain a path"},
            {"https://a.example?x=1", "/health", "", "Web domain guard domains must be HTTPS origins without credentials, query, or fragment"},
            {"https://a.example", "health", "", "healthCheckPath must be an absolute path without an origin or fragment"},
            {"https://a.example", "/health", "//evil.example/r", "switchReportPath must be blank or an absolute path without an origin or fragment"},
        };
        for (String[] c : cases) {
            assertRejected(c[3], () -> new WebDomainGuardConfig(Collections.singletonList(c[0]), c[1], c[2]));
        }
    }

    @Test
    public void googleAuthConfigTakesOnlyBareHttpsOrigins() {
        // Host lowercased and trailing slash dropped; a non-default port is kept; set order is
        // preserved.
        GoogleAuthConfig config = new GoogleAuthConfig("id", new LinkedHashSet<>(Arrays.asList(" https://Login.Example/ ", "https://b.example:8443")), false);
        assertEquals("[https://login.example, https://b.example:8443]", config.normalizedOrigins.toString());
        for (String origin : new String[]{"https://a.example/login", "https://a.example?x=1", "https://a.example#f"}) {
            assertRejected("Google auth requires explicit HTTPS origins without paths, queries or fragments",
                    () -> new GoogleAuthConfig("id", Collections.singleton(origin), false));
        }
        // A wrong scheme gets a different message than a path, query or fragment.
        assertRejected("Invalid Google auth HTTPS origin", () -> new GoogleAuthConfig("id", Collections.singleton("http://a.example"), false));
    }

    @Test
    public void demoConfigDerivesAllowedDomainsAndTheStartUrl() {
        // Domains may be separated by semicolons, newlines or commas; blanks are skipped. The
        // remote URL's origin comes first, duplicates go, and the last argument's domains are
        // appended after the list.
        DemoConfig config = new DemoConfig(" https://H5.Example:443/app/?x=1 ", "https://b.example; https://h5.example\n,https://c.example",
                "/health", "", "", "default", "", false, "https://p.example, ,https://b.example");
        assertEquals(Arrays.asList("https://h5.example", "https://b.example", "https://c.example", "https://p.example"), config.getAllowedDomains());
        // The start URL is only trimmed; its case, port, path and query stay as given.
        assertEquals("https://H5.Example:443/app/?x=1", config.resolveRemoteH5Url());
        // without a usable remote URL the packaged page is shown and only the listed domains are allowed
        for (String remote : new String[]{"", "http://h5.example/", "https://user@h5.example/", "not a url"}) {
            DemoConfig fallback = new DemoConfig(remote, "https://b.example", "/health", "", "", "default", "", false, "");
            // remote is the failure message, naming the row that failed.
            assertEquals(remote, fallback.defaultWebViewUrl, fallback.resolveRemoteH5Url());
            assertEquals(remote, Collections.singletonList("https://b.example"), fallback.getAllowedDomains());
        }
    }

    @Test
    public void safeLinkKeepsInAppPathsAndRefusesTheRest() {
        // Surrounding spaces are trimmed; path, query and fragment survive unchanged.
        assertEquals("/orders/7?tab=items#top", LinkUtils.safeLink("  /orders/7?tab=items#top "));
        // 2049 characters starting with /, refused for length alone.
        char[] longPath = new char[2049];
        Arrays.fill(longPath, 'a');
        longPath[0] = '/';
        // Refused: null, empty, relative, absolute or protocol-relative URLs, a backslash, control
        // characters, encoded slash, backslash or newline, a space, and the overlong path.
        for (String link : new String[]{null, "", "orders", "https://evil.example/x", "//evil.example/x", "/\\evil.example",
                "/a\nb", "/a\u007fb", "/%2F/evil.example", "/%5Cevil.example", "/a%0Ab", "/a b", new String(longPath)}) {
            assertEquals(String.valueOf(link), "/notifications", LinkUtils.safeLink(link));
        }
    }

    /**
     * assertThrows fails when nothing or another type is thrown; then the message must equal code
     * exactly.
     */
    private static void assertRejected(String code, ThrowingRunnable parse) {
        assertEquals(code, assertThrows(IllegalArgumentException.class, parse).getMessage());
    }
}
