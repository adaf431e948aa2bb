/*
 * invoke is a pure type filter: it never converts, so a number sent as text for a number field is
 * dropped, not parsed.
 */
package schema;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Leaf adapter of the Sentry JSON schemas (AppConfigUtils): keeps a value only when it has the JSON
 * type its field holds, else returns null so the field is left out.
 * Kinds: 3 text, 4 number, 5 boolean, 6 id, 7 timestamp (ISO string or epoch number), 8 free
 * string, 9 url, 10 file name, 11 tags (object), 12 message (string or object).
 */
public final class SchemaType implements Function1 {
    public final int kind;

    public SchemaType(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 4:
                return value instanceof Number ? value : null;
            case 5:
                return value instanceof Boolean ? value : null;
            case 7:
                // Either form passes unchanged; no format or range check is made.
                return value instanceof String || value instanceof Number ? value : null;
            case 11:
                return value instanceof JSONObject ? value : null;
            case 12:
                return value instanceof String || value instanceof JSONObject ? value : null;
            default:
                return value instanceof String ? value : null;
        }
    }
}
