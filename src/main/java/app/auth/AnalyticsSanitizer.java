/*
 * Filters an analytics parameter map down to a small set of accepted keys and values. Whitelisted
 * screen keys are kept only when their value is a short identifier-like string without long digit
 * runs. success is kept only as a Boolean, and duration_ms only as a finite number in the one-day
 * range; every other entry is dropped. The filtered map is made read-only, and an empty result is
 * replaced by the shared BoundedMap.EMPTY.
 */
package app.auth;

import kotlin.text.Regex;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.collections.SetsKt;
import o5.BoundedMap;
import kotlin.jvm.internal.Intrinsics;

public abstract class AnalyticsSanitizer {

    public static final Regex durationPattern;
    public static final Regex digitsPattern;

    public static final Set allowedScreenKeys;

    static {
        // Must start with a letter and is at most 80 characters long in total: "home_screen"
        // passes, while "1home" or an 81-character value fails.
        durationPattern = new Regex("^[A-Za-z][A-Za-z0-9_.:-]{0,79}$");
        // Used with find(), so a run of six or more digits anywhere in the value, for example
        // "order_1234567", rejects it.
        digitsPattern = new Regex("[0-9]{6,}");
        allowedScreenKeys = SetsKt.setOf(new String[]{"screen", "page", "action", "status", "result", "error_code",
                "error_type", "method", "platform"});
    }

    public static BoundedMap Adjust(LinkedHashMap linkedHashMap) {
        BoundedMap sanitized = new BoundedMap(8);

        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            // Keys are cast to String, so a non-String key throws ClassCastException; a non-String
            // value under a screen key is simply dropped.
            String key = (String) entry.getKey();
            Object value = entry.getValue();

            if (allowedScreenKeys.contains(key)) {
                String text = value instanceof String ? (String) value : null;
                String accepted = null;
                // Keep short identifier-like values that carry no long digit runs.
                if (text != null
                        && durationPattern.toPattern().matcher(text).matches()
                        && !digitsPattern.toPattern().matcher(text).find()) {
                    accepted = text;
                }
                if (accepted != null) {
                    sanitized.put(key, accepted);
                }
                // A whitelisted key never reaches the later checks, even when its value was
                // rejected.
                continue;
            }

            if (Intrinsics.areEqual(key, "success") && value instanceof Boolean) {
                sanitized.put(key, value);
                continue;
            }

            if (Intrinsics.areEqual(key, "duration_ms") && value instanceof Number) {
                Number number = (Number) value;
                // Finite values between zero and one day only.
                if (Math.abs(number.doubleValue()) <= Double.MAX_VALUE) {
                    double duration = number.doubleValue();
                    if (0.0 <= duration && duration <= 8.64E07) {
                        sanitized.put(key, value);
                    }
                }
            }
        }

        // Marks the map read-only once filling is done. An input with no acceptable entry, such as
        // {"user_id": "x"}, gets the shared BoundedMap.EMPTY instead.
        sanitized.checkMutable();
        sanitized.readOnly = true;
        if (sanitized.length > 0) {
            return sanitized;
        }
        return BoundedMap.EMPTY;
    }
}
