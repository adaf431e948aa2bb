/*
 * Static helpers for an app's startup and auth setup. They validate and normalize https origins,
 * entry paths and domain lists, and parse a size-limited remote config JSON into Firebase and
 * Sentry settings. They also create Android notification channels, open proxy-aware HTTP
 * connections, recycle and EXIF-rotate bitmaps, and filter serialized objects through fixed JSON
 * schemas. Most URL and JSON helpers wrap parsing in a Failure and answer null when parsing fails,
 * instead of throwing. The only shared state is the schema fields built once by the static
 * initializer and read by roundTripJson. parseRemoteConfig relies on optJsonObject,
 * getBoundedString, getSampleRate and isValidSentryDsn.
 */
package app.auth;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;

import androidx.fragment.app.m_2;

import app.datastore.StoreUtils;

import com.shyx.baji8.R;

import core.Failure;
import core.Results;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import exif.ExifReader;
import exif.ExifTag;

import io.sentry.e_2;
import io.sentry.g1_2;
import io.sentry.n5_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import sequences.Task;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import schema.SchemaType;
import support.Lists;
import f6.HttpsScheme;
import kotlin.text.StringsKt;

/**
 * Used only through static members and never instantiated here; the three public schema fields are
 * its sole state, set once when the class loads.
 */
public abstract class AppConfigUtils {
    /**
     * Public, and reused inside both schemas for free-text fields: breadcrumb message, logentry,
     * transaction, exception value and span description.
     */
    public static final SchemaType stringSchema;
    /**
     * Chosen by roundTripJson when the target class is e_2, and also nested as the element schema
     * of an event's breadcrumbs field.
     */
    public static final Task breadcrumbSchema;
    /**
     * Chosen by roundTripJson for every target class other than e_2.
     */
    public static final Task eventSchema;

    // Field schemas used to filter serialized Sentry breadcrumbs and events
    static {
        // Each SchemaType is created once and shared by every field that uses it, so many keys
        // point at the same instance.
        SchemaType textType = new SchemaType(3);
        SchemaType numberType = new SchemaType(4);
        SchemaType booleanType = new SchemaType(5);
        SchemaType idType = new SchemaType(6);
        SchemaType timestampType = new SchemaType(7);
        stringSchema = new SchemaType(8);
        SchemaType urlType = new SchemaType(9);
        SchemaType fileNameType = new SchemaType(10);
        SchemaType tagsType = new SchemaType(11);
        SchemaType messageType = new SchemaType(12);
        Task frameList = new Task(7, new Task(8, new Pair[]{new Pair("filename", fileNameType), new Pair("function", textType), new Pair("module", textType), new Pair("lineno", numberType), new Pair("colno", numberType), new Pair("in_app", booleanType)}));
        // One stacktrace definition, built on frameList, is reused for exception values, the
        // top-level stacktrace and thread values, so a frame field change applies to all three.
        Task stacktraceSchema = new Task(8, new Pair[]{new Pair("frames", frameList)});
        // In this schema the data map lists only method, status_code and url.
        breadcrumbSchema = new Task(8, new Pair[]{new Pair("timestamp", timestampType), new Pair("type", textType), new Pair("category", textType), new Pair("level", textType), new Pair("message", stringSchema), new Pair("data", new Task(8, new Pair[]{new Pair("method", textType), new Pair("status_code", numberType), new Pair("url", urlType)}))});
        // breadcrumbs reuses breadcrumbSchema as its element, so editing breadcrumb fields affects
        // standalone breadcrumbs and those nested in events alike.
        eventSchema = new Task(8, new Pair[]{new Pair("event_id", idType), new Pair("timestamp", timestampType), new Pair("start_timestamp", timestampType), new Pair("platform", textType), new Pair("level", textType), new Pair("type", textType), new Pair("release", textType), new Pair("environment", textType), new Pair("dist", textType), new Pair("message", messageType), new Pair("logentry", new Task(8, new Pair[]{new Pair("formatted", stringSchema), new Pair("message", stringSchema)})), new Pair("transaction", stringSchema), new Pair("transaction_info", new Task(8, new Pair[]{new Pair("source", textType)})), new Pair("request", new Task(8, new Pair[]{new Pair("url", urlType), new Pair("method", textType)})), new Pair("tags", tagsType), new Pair("contexts", new Task(8, new Pair[]{new Pair("trace", new Task(8, new Pair[]{new Pair("trace_id", idType), new Pair("span_id", idType), new Pair("parent_span_id", idType), new Pair("op", textType), new Pair("status", textType), new Pair("origin", textType)}))})), new Pair("exception", new Task(8, new Pair[]{new Pair("values", new Task(7, new Task(8, new Pair[]{new Pair("type", textType), new Pair("module", textType), new Pair("value", stringSchema), new Pair("thread_id", numberType), new Pair("stacktrace", stacktraceSchema), new Pair("mechanism", new Task(8, new Pair[]{new Pair("type", textType), new Pair("handled", booleanType)}))})))})), new Pair("stacktrace", stacktraceSchema), new Pair("threads", new Task(8, new Pair[]{new Pair("values", new Task(7, new Task(8, new Pair[]{new Pair("id", numberType), new Pair("crashed", booleanType), new Pair("current", booleanType), new Pair("stacktrace", stacktraceSchema)})))})), new Pair("breadcrumbs", new Task(7, breadcrumbSchema)), new Pair("spans", new Task(7, new Task(8, new Pair[]{new Pair("trace_id", idType), new Pair("span_id", idType), new Pair("parent_span_id", idType), new Pair("op", textType), new Pair("status", textType), new Pair("origin", textType), new Pair("start_timestamp", timestampType), new Pair("timestamp", timestampType), new Pair("description", stringSchema)}))), new Pair("sdk", new Task(8, new Pair[]{new Pair("name", textType), new Pair("version", textType), new Pair("integrations", new Task(7, textType)), new Pair("packages", new Task(7, new Task(8, new Pair[]{new Pair("name", textType), new Pair("version", textType)})))}))});
    }

    /**
     * True only when the string parses as a URI, starts with '/', has no scheme, no authority and
     * no fragment; a query is allowed. "/a?b=1" passes, "//host/a" fails on the authority, "/a#x"
     * fails on the fragment, and text the URI parser rejects gives false instead of throwing.
     */
    public static final boolean isRelativePath(String str) {
        Object parsed;
        try {
            parsed = new URI(str);
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        URI uri = (URI) (parsed instanceof Failure ? null : parsed);
        if (uri == null) {
            return false;
        }
        return StringsKt.startsWith(str, '/', false) && !uri.isAbsolute() && uri.getRawAuthority() == null && uri.getRawFragment() == null;
    }

    /**
     * Trims first and maps a blank value to "/", so "   " yields "/". Fragments and queries are
     * not checked here, so "/a#b" comes back unchanged.
     */
    public static final String normalizeEntryPath(String str) {
        String path = StringsKt.trim(str).toString();
        if (StringsKt.isBlank(path)) {
            path = "/";
        }
        Object parsed;
        try {
            parsed = new URI(path);
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        URI uri = (URI) (parsed instanceof Failure ? null : parsed);
        if (!StringsKt.startsWith(path, '/', false) || uri == null || uri.isAbsolute() || uri.getRawAuthority() != null) {
            m_2.w("entryPath must be an absolute path without an origin");
            return null;
        }
        return path;
    }

    public static final String toHttpsOrigin(String str) {
        if (str == null) {
            return null;
        }
        Object parsed;
        try {
            parsed = new URI(str);
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        URI uri = (URI) (parsed instanceof Failure ? null : parsed);
        // A null parse result or a scheme that HttpsScheme.isHttps refuses gives null rather than
        // an exception.
        if (uri == null || !HttpsScheme.isHttps(uri.getScheme())) {
            return null;
        }
        String host = uri.getHost();
        // getHost is null when the authority does not parse as a server-based host; user info such
        // as "u@host" is also refused, even without a password.
        if (host == null || StringsKt.isBlank(host) || uri.getRawUserInfo() != null) {
            return null;
        }
        int port = uri.getPort();
        boolean invalidPort = false;
        // -1 means the URI has no port; an explicit port outside 1..65535, such as 0, is refused.
        if (port != -1 && (1 > port || port > 65535)) {
            invalidPort = true;
        }
        if (invalidPort) {
            return null;
        }
        String portSuffix = (uri.getPort() == -1 || uri.getPort() == 443) ? "" : StoreUtils.formatPort(uri.getPort(), ":");
        String originHost = uri.getHost();
        Locale root = Locale.ROOT;
        // Locale.ROOT keeps lowercasing independent of the device locale, so 'I' becomes 'i' even
        // under a Turkish locale.
        String lowerCase = originHost.toLowerCase(root);
        return StoreUtils.joinOrigin("https://", lowerCase, portSuffix);
    }

    public static final String toHttpsOriginFromUri(String str) {
        if (str == null) {
            return null;
        }
        Object parsed;
        try {
            parsed = new URI(StringsKt.trim(str).toString());
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        URI uri = (URI) (parsed instanceof Failure ? null : parsed);
        if (uri == null || !HttpsScheme.isHttps(uri.getScheme())) {
            return null;
        }
        String host = uri.getHost();
        if (host == null || StringsKt.isBlank(host) || uri.getRawUserInfo() != null) {
            return null;
        }
        int port = uri.getPort();
        boolean invalidPort = false;
        if (port != -1 && (1 > port || port > 65535)) {
            invalidPort = true;
        }
        if (invalidPort) {
            return null;
        }
        String portSuffix = (uri.getPort() == -1 || uri.getPort() == 443) ? "" : StoreUtils.formatPort(uri.getPort(), ":");
        String originHost = uri.getHost();
        Locale root = Locale.ROOT;
        String lowerCase = originHost.toLowerCase(root);
        return StoreUtils.joinOrigin("https://", lowerCase, portSuffix);
    }

    /**
     * Accepts only a bare https origin and returns scheme, lowercased host and a non-443 port
     * suffix. Unlike toHttpsOrigin it also refuses a query, a fragment or any path other than
     * empty or "/", and it builds the result by concatenation rather than StoreUtils.joinOrigin.
     */
    public static final String toWebDomainGuard(String str) {
        Object parsed;
        try {
            parsed = new URI(StringsKt.trim(str).toString());
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        // A parse failure is detected through Results.exceptionOrNull; the message carries the
        // untrimmed input.
        if (Results.exceptionOrNull(parsed) != null) {
            m_2.w(StoreUtils.concat("Invalid web domain guard domain: ", str));
            return null;
        }
        URI uri = (URI) parsed;
        if (!HttpsScheme.isHttps(uri.getScheme())) {
            m_2.w("Web domain guard domains must use https");
            return null;
        }
        String host = uri.getHost();
        // These are the decoded accessors; any non-null value counts as present and is refused,
        // including an empty one.
        if (host == null || StringsKt.isBlank(host) || uri.getUserInfo() != null || uri.getQuery() != null || uri.getFragment() != null) {
            m_2.w("Web domain guard domains must be HTTPS origins without credentials, query, or fragment");
            return null;
        }
        String path = uri.getPath();
        if (path == null || StringsKt.isBlank(path) || Intrinsics.areEqual(uri.getPath(), "/")) {
            String portSuffix = (uri.getPort() == -1 || uri.getPort() == 443) ? "" : StoreUtils.formatPort(uri.getPort(), ":");
            String originHost = uri.getHost();
            String lowerCase = originHost.toLowerCase(Locale.ROOT);
            return "https://".concat(lowerCase) + portSuffix;
        }
        m_2.w("Web domain guard domains must not contain a path");
        return null;
    }

    public static final String buildDomainOrigin(String str, String label) {
        Object parsed;
        try {
            parsed = new URI(StringsKt.trim(str).toString());
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        URI uri = (URI) (parsed instanceof Failure ? null : parsed);
        // Any user info part, even without a password, makes the input unusable here.
        if (uri == null || !HttpsScheme.isHttps(uri.getScheme()) || uri.getUserInfo() != null) {
            return null;
        }
        String host = uri.getHost();
        if (host == null) {
            return null;
        }
        String lowerCase = host.toLowerCase(Locale.ROOT);
        // A blank host is treated like a missing one.
        if (StringsKt.isBlank(lowerCase)) {
            lowerCase = null;
        }
        // IPv6 literals and hosts containing ':' are not accepted
        if (lowerCase == null || StringsKt.startsWith(lowerCase, '[', false) || StringsKt.indexOf(lowerCase, ':', 0, false) >= 0) {
            return null;
        }
        // split keeps empty pieces, so a trailing dot as in "example.com." yields an empty last
        // label that the loop below refuses. A single-label host such as "localhost" fails the
        // size check.
        List labels = StringsKt.split(lowerCase, new char[]{'.'}, false, 0);
        if (labels.size() < 2) {
            return null;
        }
        Iterator it = labels.iterator();
        while (it.hasNext()) {
            if (((String) it.next()).length() == 0) {
                return null;
            }
        }
        if (!labels.isEmpty()) {
            Iterator it2 = labels.iterator();
            while (it2.hasNext()) {
                String hostLabel = (String) it2.next();
                for (int i = 0; i < hostLabel.length(); i++) {
                    // Only hosts with a non-numeric label are rewritten
                    if (!Character.isDigit(hostLabel.charAt(i))) {
                        int size = labels.size();
                        List prefix = CollectionsKt.listOf(label);
                        // Two-label hosts get the label prepended, longer hosts have their first label replaced
                        if (size != 2) {
                            int remaining = labels.size() - 1;
                            if (remaining <= 0) {
                                labels = CollectionsKt.emptyList();
                            } else if (remaining == 1) {
                                if (labels.isEmpty()) {
                                    throw new NoSuchElementException("List is empty.");
                                }
                                labels = CollectionsKt.listOf(labels.get(labels.size() - 1));
                            } else {
                                ArrayList arrayList = new ArrayList(remaining);
                                // Copies the elements from index 1 onward, by index for
                                // random-access lists and otherwise through a list iterator that
                                // starts at position 1.
                                if (labels instanceof RandomAccess) {
                                    int labelCount = labels.size();
                                    for (int j = 1; j < labelCount; j++) {
                                        arrayList.add(labels.get(j));
                                    }
                                } else {
                                    Iterator it3 = labels.listIterator(1);
                                    while (it3.hasNext()) {
                                        arrayList.add(it3.next());
                                    }
                                }
                                labels = arrayList;
                            }
                        }
                        String portSuffix = (uri.getPort() == -1 || uri.getPort() == 443) ? "" : StoreUtils.formatPort(uri.getPort(), ":");
                        // A limit of -1 joins every label with '.', so the "..." truncation marker
                        // never appears.
                        return StoreUtils.joinOrigin("https://", CollectionsKt.joinToString(CollectionsKt.plus(prefix, labels), ".", "", "", -1, "...", null), portSuffix);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Does nothing below Android O (API 26), where notification channels don't exist.
     * NotificationChannels.init runs before the channel is built, and the channel name comes from
     * a string resource.
     */
    public static void createDefaultPushChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            NotificationChannels.init();
            notificationManager.createNotificationChannel(NotificationChannels.createDefaultChannel(context.getString(R.string.alnevan_push_channel)));
        }
    }

    /**
     * Same steps as createDefaultPushChannel, but builds the high channel with its own string
     * resource for the name.
     */
    public static void createHighPushChannel(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            NotificationChannels.init();
            notificationManager.createNotificationChannel(NotificationChannels.createHighChannel(context.getString(R.string.alnevan_push_channel_high)));
        }
    }

    /**
     * Asks the default ProxySelector for the URL's proxies and uses the first. It falls back to
     * Proxy.NO_PROXY when there is no selector or it gives null or an empty list. Any error,
     * including checked ones like URISyntaxException from toURI or IOException from
     * openConnection, is rethrown unchanged through sneakyThrow; a non-HTTP URL ends in a
     * ClassCastException.
     */
    public static final HttpURLConnection openProxiedConnection(URL url) throws IOException {
        try {
            ProxySelector proxySelector = ProxySelector.getDefault();
            List list;
            Proxy proxy;
            if (proxySelector == null || (list = proxySelector.select(url.toURI())) == null
                    || (proxy = (Proxy) (list.isEmpty() ? null : list.get(0))) == null) {
                proxy = Proxy.NO_PROXY;
            }
            URLConnection urlConnection = url.openConnection(proxy);
            return (HttpURLConnection) urlConnection;
        } catch (Throwable th) {
            // sneakyThrow always throws, so this throw statement is never reached; it only lets
            // the method end without a return value.
            throw sneakyThrow(th);
        }
    }

    /**
     * A missing key or a JSON null returns null. A present non-object value throws
     * "invalid_<key>".
     */
    public static JSONObject optJsonObject(String str, JSONObject jsonObject) {
        // has alone is not enough: a key mapped to JSON null is present, so isNull filters it out
        // as well.
        if (!jsonObject.has(str) || jsonObject.isNull(str)) {
            return null;
        }
        Object value = jsonObject.opt(str);
        JSONObject result = value instanceof JSONObject ? (JSONObject) value : null;
        if (result != null) {
            return result;
        }
        m_2.w("invalid_" + str);
        return null;
    }

    /**
     * A missing or null key returns defaultValue. A non-number passes invalid_<key> to m_2.w, and
     * an out-of-range number passes it to n5_2.c; if those calls return, the result is 0.0.
     */
    public static double getSampleRate(JSONObject jsonObject, String str, double defaultValue) {
        if (!jsonObject.has(str) || jsonObject.isNull(str)) {
            return defaultValue;
        }
        Object value = jsonObject.opt(str);
        // JSON integers count too: a value of 1 arrives as an Integer and yields 1.0, while the
        // string "0.5" is not a Number and is refused.
        Number number = value instanceof Number ? (Number) value : null;
        if (number != null) {
            double rate = number.doubleValue();
            // Only finite values in 0..1 pass. NaN fails every comparison and infinity fails the
            // abs bound. An out-of-range number such as 1.5 throws "invalid_<key>".
            if (Math.abs(rate) <= Double.MAX_VALUE && 0.0d <= rate && rate <= 1.0d) {
                return rate;
            }
            n5_2.c("invalid_" + str);
        } else {
            m_2.w("invalid_" + str);
        }
        return 0.0d;
    }

    /**
     * A missing key or a JSON null gives "". A non-string throws "invalid_<key>", and a trimmed
     * value longer than 512 chars throws "value_too_long:<key>".
     */
    public static String getBoundedString(String str, JSONObject jsonObject) {
        if (!jsonObject.has(str) || jsonObject.isNull(str)) {
            return "";
        }
        Object value = jsonObject.opt(str);
        String text = value instanceof String ? (String) value : null;
        if (text == null) {
            m_2.w("invalid_" + str);
            return null;
        }
        // Length is checked after trimming, so surrounding spaces don't count toward the limit,
        // and exactly 512 characters is still accepted.
        String trimmed = StringsKt.trim(text).toString();
        if (trimmed.length() <= 512) {
            return trimmed;
        }
        n5_2.c("value_too_long:" + str);
        return null;
    }

    /**
     * Every validation failure throws IllegalArgumentException whose message is the error code,
     * never a partial result. Malformed JSON throws JSONException. A missing firebase or sentry
     * section becomes an empty object, so its fields take their defaults.
     */
    public static RemoteChannelConfig parseRemoteConfig(String str) throws JSONException {
        // The 65536 limit counts UTF-8 bytes, not chars, so non-ASCII text reaches it sooner. For
        // example, 30000 three-byte characters make 90000 bytes and are refused before any JSON
        // parsing.
        if (str.getBytes(StandardCharsets.UTF_8).length > 65536) {
            m_2.w("remote_config_too_large");
            return null;
        }
        JSONObject root = new JSONObject(str);
        // A missing schemaVersion is accepted. A present one must equal 1; a value optInt cannot
        // read as a number becomes -1 and is refused.
        if (root.has("schemaVersion") && root.optInt("schemaVersion", -1) != 1) {
            m_2.w("unsupported_remote_config_schema");
            return null;
        }
        // The order of the checks below decides which error code surfaces when several problems
        // exist: Firebase Android, Firebase web, Sentry Android, then Sentry web.
        JSONObject firebase = optJsonObject("firebase", root);
        if (firebase == null) {
            firebase = new JSONObject();
        }
        JSONObject sentry = optJsonObject("sentry", root);
        if (sentry == null) {
            sentry = new JSONObject();
        }
        // Android subsections are read through AdjustConfigParser helpers, while web subsections
        // use this class's optJsonObject, getBoundedString and getSampleRate.
        AdjustConfigParser.checkConfigSize(firebase);
        JSONObject firebaseAndroid = AdjustConfigParser.getJsonObject("android", firebase);
        if (firebaseAndroid == null) {
            firebaseAndroid = new JSONObject();
        }
        String androidApiKey = AdjustConfigParser.getSanitizedString("apiKey", firebaseAndroid);
        String androidAppId = AdjustConfigParser.getSanitizedString("appId", firebaseAndroid);
        String androidProjectId = AdjustConfigParser.getSanitizedString("projectId", firebaseAndroid);
        String androidSenderId = AdjustConfigParser.getSanitizedString("messagingSenderId", firebaseAndroid);
        // androidConfigured becomes true as soon as any one of these four values is non-blank.
        List androidValues = CollectionsKt.listOf(new String[]{androidApiKey, androidAppId, androidProjectId, androidSenderId});
        boolean androidConfigured = false;
        for (Object value : androidValues) {
            if (!StringsKt.isBlank((String) value)) {
                androidConfigured = true;
                break;
            }
        }
        // Once any Android value is set, apiKey, appId and projectId are required
        if (androidConfigured) {
            // messagingSenderId is left out of this list, so a config with apiKey, appId and
            // projectId but a blank sender id still passes.
            List requiredAndroidValues = CollectionsKt.listOf(new String[]{androidApiKey, androidAppId, androidProjectId});
            for (Object value : requiredAndroidValues) {
                if (StringsKt.isBlank((String) value)) {
                    m_2.w("incomplete_firebase_android");
                    return null;
                }
            }
        }
        FirebaseAndroidConfig firebaseAndroidConfig = new FirebaseAndroidConfig(androidApiKey, androidAppId, androidProjectId, androidSenderId, 16);
        JSONObject firebaseWeb = optJsonObject("web", firebase);
        if (firebaseWeb == null) {
            firebaseWeb = new JSONObject();
        }
        String webApiKey = getBoundedString("apiKey", firebaseWeb);
        String webAppId = getBoundedString("appId", firebaseWeb);
        String webProjectId = getBoundedString("projectId", firebaseWeb);
        String webMeasurementId = getBoundedString("measurementId", firebaseWeb);
        // The web config object is built before validation, but it reaches the result only if the
        // completeness check below passes.
        FirebaseWebConfig firebaseWebConfig = new FirebaseWebConfig(webApiKey, webAppId, webProjectId, webMeasurementId);
        List webValues = CollectionsKt.listOf(new String[]{webApiKey, webAppId, webProjectId, webMeasurementId});
        boolean webConfigured = false;
        for (Object value : webValues) {
            if (!StringsKt.isBlank((String) value)) {
                webConfigured = true;
                break;
            }
        }
        // Once any web value is set, all of them are required
        if (webConfigured) {
            // measurementId is required here too, so a web section with only apiKey set yields
            // incomplete_firebase_web.
            for (Object value : webValues) {
                if (StringsKt.isBlank((String) value)) {
                    m_2.w("incomplete_firebase_web");
                    return null;
                }
            }
        }
        AdjustConfigParser.checkConfigSize(sentry);
        JSONObject sentryAndroid = AdjustConfigParser.getJsonObject("android", sentry);
        if (sentryAndroid == null) {
            sentryAndroid = new JSONObject();
        }
        String androidDsn = AdjustConfigParser.getSanitizedString("dsn", sentryAndroid);
        String androidEnvironment = AdjustConfigParser.getSanitizedString("environment", sentryAndroid);
        String androidRelease = AdjustConfigParser.getSanitizedString("release", sentryAndroid);
        // When the key is absent, sampleRate defaults to 1.0 and tracesSampleRate to 0.0.
        double androidSampleRate = AdjustConfigParser.getRatio(sentryAndroid, "sampleRate", 1.0d);
        double androidTracesSampleRate = AdjustConfigParser.getRatio(sentryAndroid, "tracesSampleRate", 0.0d);
        boolean androidSendDefaultPii = false;
        // A present, non-null sendDefaultPii must be a JSON boolean; the string "true" is refused
        // with invalid_sendDefaultPii.
        if (sentryAndroid.has("sendDefaultPii") && !sentryAndroid.isNull("sendDefaultPii")) {
            Object value = sentryAndroid.opt("sendDefaultPii");
            Boolean bool = value instanceof Boolean ? (Boolean) value : null;
            if (bool == null) {
                m_2.w("invalid_sendDefaultPii");
                return null;
            }
            androidSendDefaultPii = bool.booleanValue();
        }
        // The mere presence of sampleRate, tracesSampleRate or sendDefaultPii counts as
        // configuring Sentry, even at a default value. So {"sampleRate":1} without a dsn yields
        // sentry_android_dsn_required.
        boolean androidSentryConfigured = !StringsKt.isBlank(androidEnvironment) || !StringsKt.isBlank(androidRelease) || sentryAndroid.has("sampleRate") || sentryAndroid.has("tracesSampleRate") || sentryAndroid.has("sendDefaultPii");
        if (StringsKt.isBlank(androidDsn) && androidSentryConfigured) {
            m_2.w("sentry_android_dsn_required");
            return null;
        }
        SentryAndroidConfig sentryAndroidConfig = new SentryAndroidConfig(androidDsn, androidEnvironment, androidRelease, androidSampleRate, androidTracesSampleRate, androidSendDefaultPii, 64);
        // DSN syntax is checked only when a dsn is given, so an entirely empty Android section
        // passes with a blank dsn.
        if (!StringsKt.isBlank(androidDsn) && !isValidSentryDsn(androidDsn)) {
            m_2.w("invalid_sentry_dsn");
            return null;
        }
        JSONObject sentryWeb = optJsonObject("web", sentry);
        if (sentryWeb == null) {
            sentryWeb = new JSONObject();
        }
        String webDsn = getBoundedString("dsn", sentryWeb);
        String webEnvironment = getBoundedString("environment", sentryWeb);
        String webRelease = getBoundedString("release", sentryWeb);
        // Same defaults as the Android side, but validated by this class's getSampleRate.
        double webSampleRate = getSampleRate(sentryWeb, "sampleRate", 1.0d);
        double webTracesSampleRate = getSampleRate(sentryWeb, "tracesSampleRate", 0.0d);
        boolean webSendDefaultPii = false;
        if (sentryWeb.has("sendDefaultPii") && !sentryWeb.isNull("sendDefaultPii")) {
            Object value = sentryWeb.opt("sendDefaultPii");
            Boolean bool = value instanceof Boolean ? (Boolean) value : null;
            if (bool == null) {
                m_2.w("invalid_sendDefaultPii");
                return null;
            }
            webSendDefaultPii = bool.booleanValue();
        }
        boolean webSentryConfigured = !StringsKt.isBlank(webEnvironment) || !StringsKt.isBlank(webRelease) || sentryWeb.has("sampleRate") || sentryWeb.has("tracesSampleRate") || sentryWeb.has("sendDefaultPii");
        if (StringsKt.isBlank(webDsn) && webSentryConfigured) {
            m_2.w("sentry_web_dsn_required");
            return null;
        }
        // Both platforms share the invalid_sentry_dsn code, so the code alone does not tell which
        // dsn failed.
        if (!StringsKt.isBlank(webDsn) && !isValidSentryDsn(webDsn)) {
            m_2.w("invalid_sentry_dsn");
            return null;
        }
        return new RemoteChannelConfig(firebaseAndroidConfig, firebaseWebConfig, sentryAndroidConfig, new SentryWebConfig(webDsn, webEnvironment, webRelease, webSampleRate, webTracesSampleRate, webSendDefaultPii));
    }

    // A DSN needs an http(s) scheme, a host, a public key and a project id
    private static boolean isValidSentryDsn(String str) {
        Object parsed;
        try {
            parsed = new URI(str);
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        if (Results.exceptionOrNull(parsed) != null) {
            return false;
        }
        URI uri = (URI) parsed;
        if (!Intrinsics.areEqual(uri.getScheme(), "https") && !Intrinsics.areEqual(uri.getScheme(), "http")) {
            return false;
        }
        String host = uri.getHost();
        if (host == null || StringsKt.isBlank(host)) {
            return false;
        }
        String userInfo = uri.getUserInfo();
        // Only presence of user info is checked, so "key:secret@host" also passes.
        if (userInfo == null || StringsKt.isBlank(userInfo)) {
            return false;
        }
        String path = uri.getPath();
        return !StringsKt.isBlank(StringsKt.substringAfterLast(path, '/', path));
    }

    /**
     * Expects {"code":0,"data":{"domains":[...]}}. Unparsable text, a non-numeric or non-zero
     * code, or a missing data object or domains array gives null, while an empty array gives an
     * empty list.
     */
    public static final ArrayList parseDomainList(String str) {
        Object parsed;
        try {
            parsed = new JSONObject(str);
        } catch (Throwable th) {
            parsed = new Failure(th);
        }
        JSONObject response = (JSONObject) (parsed instanceof Failure ? null : parsed);
        if (response == null) {
            return null;
        }
        Object code = response.opt("code");
        Number number = code instanceof Number ? (Number) code : null;
        // The comparison uses doubleValue, so a code of 0.0 is accepted just like 0.
        if (number == null || number.doubleValue() != 0.0) {
            return null;
        }
        JSONObject data = response.optJSONObject("data");
        if (data == null) {
            return null;
        }
        JSONArray domains = data.optJSONArray("domains");
        if (domains == null) {
            return null;
        }
        IntRange indices = RangesKt.until(0, domains.length());
        ArrayList result = new ArrayList();
        Iterator it = indices.iterator();
        while (true) {
            IntIterator indexIterator = (IntIterator) it;
            if (!indexIterator.hasNext()) {
                return result;
            }
            Object item = domains.opt(indexIterator.nextInt());
            // Non-string entries are skipped, including JSON null, so ["a.com", 5, null] yields
            // ["a.com"].
            String domain = item instanceof String ? (String) item : null;
            if (domain != null) {
                result.add(domain);
            }
        }
    }

    /**
     * Deduplicates by identity hash, so the same bitmap passed twice is recycled once, and bitmaps
     * already recycled are left alone.
     */
    public static void recycleBitmaps(Bitmap... bitmapArr) {
        HashSet seen = new HashSet();
        ArrayList unique = new ArrayList();
        for (Bitmap bitmap : bitmapArr) {
            if (seen.add(Integer.valueOf(System.identityHashCode(bitmap)))) {
                unique.add(bitmap);
            }
        }
        Iterator it = unique.iterator();
        while (it.hasNext()) {
            Bitmap bitmap = (Bitmap) it.next();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }

    /**
     * Reads the EXIF Orientation tag from the stream behind uri and applies the matching
     * transform: 2 mirrors horizontally, 3 rotates 180, 4 flips vertically, 6 rotates 90 and 8
     * rotates 270. Any other value, a missing tag, a null stream or a read error returns the same
     * bitmap object. Otherwise a new filtered bitmap is returned and the input is not recycled.
     */
    public static Bitmap rotateBitmapByExif(ContentResolver contentResolver, Uri uri, Bitmap bitmap) {
        Object orientationResult;
        try {
            InputStream inputStream = contentResolver.openInputStream(uri);
            if (inputStream != null) {
                try {
                    ExifReader exifReader = new ExifReader(inputStream);
                    ExifTag orientationTag = exifReader.getTag("Orientation");
                    int orientationValue = 1;
                    if (orientationTag != null) {
                        try {
                            orientationValue = orientationTag.getIntValue(exifReader.byteOrder);
                        } catch (NumberFormatException e) {
                            orientationValue = 1;
                        }
                    }
                    orientationResult = orientationValue;
                } catch (Throwable th) {
                    // On a read error the stream is closed through Lists.closeFinally before
                    // rethrowing, and the outer catch turns the error into a Failure, so
                    // orientation falls back to 1.
                    Lists.closeFinally(inputStream, th);
                    throw th;
                }
                inputStream.close();
            } else {
                orientationResult = null;
            }
        } catch (Throwable th) {
            orientationResult = new Failure(th);
        }
        Integer num = (Integer) (orientationResult instanceof Failure ? null : orientationResult);
        int orientation = num != null ? num.intValue() : 1;
        Matrix matrix = new Matrix();
        if (orientation == 2) {
            matrix.preScale(-1.0f, 1.0f);
        } else if (orientation != 3) {
            if (orientation != 4) {
                if (orientation != 6) {
                    if (orientation != 8) {
                        return bitmap;
                    }
                    matrix.postRotate(270.0f);
                } else {
                    matrix.postRotate(90.0f);
                }
            } else {
                matrix.preScale(1.0f, -1.0f);
            }
        } else {
            matrix.postRotate(180.0f);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Serializes obj with serializer.b, runs the resulting JSONObject through breadcrumbSchema
     * when cls is e_2 and eventSchema otherwise, then reads the filtered JSON back with
     * serializer.a as cls. A null from the schema, or any exception on the way, including
     * malformed JSON, returns null.
     */
    public static Object roundTripJson(Object obj, g1_2 serializer, Class cls) {
        Object result;
        try {
            StringWriter stringWriter = new StringWriter();
            serializer.b(obj, stringWriter);
            String serialized = stringWriter.toString();
            Object filtered = (cls.equals(e_2.class) ? breadcrumbSchema : eventSchema).invoke(new JSONObject(serialized));
            result = filtered != null ? serializer.a(new StringReader(filtered.toString()), cls) : null;
        } catch (Throwable th) {
            result = new Failure(th);
        }
        if (result instanceof Failure) {
            return null;
        }
        return result;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
