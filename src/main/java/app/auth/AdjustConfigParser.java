/*
 * Validates a JSON Adjust config and turns it into an AdjustInitConfig holding an Android app
 * token, an environment and an ordered map of event names to tokens. parseAdjustConfig checks the
 * serialized size first, then reads the environment, the events object and the app token through
 * the field readers. These share one pattern: an absent or JSON-null field yields a default, and a
 * wrong type is reported with an "invalid_" error code. Every string passes through sanitizeValue,
 * so stored values are trimmed and at most 512 characters.
 */
package app.auth;

import io.sentry.n5_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Turns a JSON Adjust config into AdjustInitConfig. Every rejection throws
 * IllegalArgumentException whose message is the error code.
 */
public abstract class AdjustConfigParser {
    /**
     * Event names start with an ASCII letter followed by up to 39 letters, digits or underscores,
     * so 1 to 40 characters; "purchase_1" passes, while "1purchase" and "" fail.
     */
    public static final kotlin.text.Regex keyPattern = new kotlin.text.Regex("^[A-Za-z][A-Za-z0-9_]{0,39}$");

    /**
     * Values are trimmed, not truncated. Anything over 512 characters after trimming throws
     * "value_too_long:" + the label.
     */
    public static String sanitizeValue(String value, String fieldLabel) {
        String trimmed = kotlin.text.StringsKt.trim(value).toString();
        // The limit applies after trimming, so a 514-character value with one space at each end
        // becomes 512 characters and is accepted.
        if (trimmed.length() <= 512) return trimmed;
        n5_2.c("value_too_long:".concat(fieldLabel));
        return null;
    }

    public static JSONObject getJsonObject(String field, JSONObject source) {
        // An absent or JSON-null field gives null, which parseAdjustConfig turns into an empty
        // object; an array or a string here is reported as "invalid_" plus the field name.
        if (!source.has(field) || source.isNull(field)) return null;
        Object raw = source.opt(field);
        JSONObject obj = raw instanceof JSONObject ? (JSONObject) raw : null;
        if (obj != null) return obj;
        androidx.fragment.app.m_2.w("invalid_".concat(field));
        return null;
    }

    /**
     * An absent or JSON-null field returns defaultValue; a non-number or a value outside 0 to 1
     * throws "invalid_" + field.
     */
    public static double getRatio(JSONObject source, String field, double defaultValue) {
        if (!source.has(field) || source.isNull(field)) return defaultValue;
        Object raw = source.opt(field);
        // Any JSON number is accepted, so an integer 1 becomes 1.0 and passes, while the string
        // "0.5" is rejected.
        Number num = raw instanceof Number ? (Number) raw : null;
        if (num == null) {
            androidx.fragment.app.m_2.w("invalid_".concat(field));
            return 0.0d;
        }
        double value = num.doubleValue();
        // The first test catches both infinities, and NaN fails both range comparisons, so neither
        // can pass as a ratio.
        if (Math.abs(value) > Double.MAX_VALUE || !(0.0d <= value && value <= 1.0d)) {
            n5_2.c("invalid_".concat(field));
            return 0.0d;
        }
        return value;
    }

    /**
     * An absent field gives "", while a wrong type or an over-long value throws.
     */
    public static String getSanitizedString(String field, JSONObject source) {
        if (!source.has(field) || source.isNull(field)) return "";
        Object raw = source.opt(field);
        String strValue = raw instanceof String ? (String) raw : null;
        if (strValue == null) {
            androidx.fragment.app.m_2.w("invalid_".concat(field));
            return null;
        }
        return sanitizeValue(strValue, field);
    }

    public static AdjustInitConfig parseAdjustConfig(JSONObject config) {
        config.getClass();
        checkConfigSize(config);

        String rawEnv = getSanitizedString("environment", config);
        // A missing or blank environment means sandbox, and lowercasing uses the root locale, so
        // "Production" is accepted while "prod" is rejected.
        String env = (kotlin.text.StringsKt.isBlank(rawEnv) ? "sandbox" : rawEnv).toLowerCase(Locale.ROOT);
        env.getClass();

        if (!env.equals("sandbox") && !env.equals("production")) {
            androidx.fragment.app.m_2.w("invalid_adjust_environment");
            return null;
        }

        JSONObject events = getJsonObject("events", config);
        if (events == null) events = new JSONObject();
        // The count is checked before any name, so 257 events are refused even if every name is
        // valid.
        if (events.length() > 256) {
            androidx.fragment.app.m_2.w("too_many_events");
            return null;
        }

        // The map keeps the order in which the JSON iterator returns the keys; JSON object keys
        // are unique, so no token is overwritten.
        LinkedHashMap eventsMap = new LinkedHashMap();
        Iterator keys = events.keys();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            key.getClass();
            kotlin.text.Regex pattern = keyPattern;
            pattern.getClass();
            if (!pattern.toPattern().matcher(key).matches()) {
                n5_2.c("invalid_event_name:".concat(key));
                return null;
            }
            Object opt = events.opt(key);
            String token;
            // An event may be an object carrying androidToken or a bare string token. The
            // resulting token may be "" and is stored unchanged.
            if (opt instanceof JSONObject) {
                token = getSanitizedString("androidToken", (JSONObject) opt);
            } else if (opt instanceof String) {
                // The label names the event, so an over-long bare token is reported as
                // "value_too_long:events." plus the key.
                token = sanitizeValue((String) opt, "events." + key);
            } else {
                androidx.fragment.app.m_2.w("invalid_event_config:".concat(key));
                return null;
            }
            eventsMap.put(key, token);
        }

        String appToken = getSanitizedString("androidAppToken", config);
        // Event tokens are only usable together with an app token
        if (kotlin.text.StringsKt.isBlank(appToken)) {
            Collection vals = eventsMap.values();
            vals.getClass();
            // With no app token the config still passes when every event token is blank, as in
            // events {"open": ""}, but a single non-blank token such as {"open": "abc"} is
            // refused.
            if (!vals.isEmpty()) {
                for (Object val : vals) {
                    if (!kotlin.text.StringsKt.isBlank((String) val)) {
                        androidx.fragment.app.m_2.w("adjust_android_app_token_required");
                        return null;
                    }
                }
            }
        }

        return new AdjustInitConfig(new AndroidConfig(appToken, env.equals("production") ? Environment.PRODUCTION : Environment.SANDBOX, 4), eventsMap);
    }

    public static void checkConfigSize(JSONObject config) {
        // Size is counted in UTF-8 bytes of the serialized JSON, so each non-ASCII character uses
        // two to four of the 65536 allowed bytes.
        String str = config.toString();
        str.getClass();
        Charset charset = StandardCharsets.UTF_8;
        charset.getClass();
        byte[] bytes = str.getBytes(charset);
        bytes.getClass();
        if (bytes.length > 65536) {
            androidx.fragment.app.m_2.w("config_too_large");
        }
    }
}
