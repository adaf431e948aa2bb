// Stand-in for io.sentry.vendor.gson.stream.JsonWriter (Gson's writer vendored in Sentry; members by their minified
// names): l = out, m = scope stack, n = stack size, u = writeDeferredName, b = beforeValue, k = close scope,
// n() = nullValue.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;

public final class JsonWriter {
    // Scope codes as Gson numbers them.
    static final int EMPTY_ARRAY = 1;
    static final int NONEMPTY_ARRAY = 2;
    static final int EMPTY_OBJECT = 3;
    static final int DANGLING_NAME = 4;
    static final int NONEMPTY_OBJECT = 5;
    static final int EMPTY_DOCUMENT = 6;
    static final int NONEMPTY_DOCUMENT = 7;

    public final Writer l;
    public int[] m = new int[32];
    public int n = 0;
    private String deferredName;

    public JsonWriter(Writer out) {
        this.l = out;
        push(EMPTY_DOCUMENT);
    }

    private void push(int scope) {
        if (n == m.length) {
            m = Arrays.copyOf(m, n * 2);
        }
        m[n++] = scope;
    }

    public JsonWriter beginObject() throws IOException {
        u();
        b();
        push(EMPTY_OBJECT);
        l.write('{');
        return this;
    }

    public JsonWriter endObject() throws IOException {
        return k(EMPTY_OBJECT, NONEMPTY_OBJECT, '}');
    }

    public JsonWriter k(int empty, int nonempty, char closeBracket) throws IOException {
        int context = m[n - 1];
        if (context != nonempty && context != empty) {
            throw new IllegalStateException("Nesting problem.");
        }
        if (deferredName != null) {
            throw new IllegalStateException("Dangling name: " + deferredName);
        }
        n--;
        l.write(closeBracket);
        return this;
    }

    public JsonWriter name(String name) {
        if (deferredName != null || n == 0) {
            throw new IllegalStateException();
        }
        deferredName = name;
        return this;
    }

    public void u() throws IOException {
        if (deferredName != null) {
            int context = m[n - 1];
            if (context == NONEMPTY_OBJECT) {
                l.write(',');
            } else if (context != EMPTY_OBJECT) {
                throw new IllegalStateException("Nesting problem.");
            }
            m[n - 1] = DANGLING_NAME;
            string(deferredName);
            deferredName = null;
        }
    }

    public JsonWriter value(String value) throws IOException {
        if (value == null) {
            return n();
        }
        u();
        b();
        string(value);
        return this;
    }

    public JsonWriter value(Boolean value) throws IOException {
        if (value == null) {
            return n();
        }
        u();
        b();
        l.write(value ? "true" : "false");
        return this;
    }

    public JsonWriter value(Number value) throws IOException {
        if (value == null) {
            return n();
        }
        String text = value.toString();
        // Gson rejects these only when not lenient; this stub has no lenient mode, so NaN and
        // infinities always throw.
        if (text.equals("-Infinity") || text.equals("Infinity") || text.equals("NaN")) {
            throw new IllegalArgumentException("Numeric values must be finite, but was " + value);
        }
        u();
        b();
        l.write(text);
        return this;
    }

    public JsonWriter n() throws IOException {
        if (deferredName != null) {
            // A null member is left out, as the SDK's writer does by default.
            deferredName = null;
            return this;
        }
        b();
        l.write("null");
        return this;
    }

    public void b() throws IOException {
        switch (m[n - 1]) {
            case NONEMPTY_DOCUMENT:
                // Gson's lenient mode allows several top-level values, which this stub never does.
                throw new IllegalStateException("JSON must have only one top-level value.");
            case EMPTY_DOCUMENT:
                m[n - 1] = NONEMPTY_DOCUMENT;
                break;
            case EMPTY_ARRAY:
                m[n - 1] = NONEMPTY_ARRAY;
                break;
            case NONEMPTY_ARRAY:
                l.write(',');
                break;
            case DANGLING_NAME:
                l.write(':');
                m[n - 1] = NONEMPTY_OBJECT;
                break;
            default:
                throw new IllegalStateException("Nesting problem.");
        }
    }

    private void string(String value) throws IOException {
        // org.json's quote writes a slash after '<' as \/ and escapes more non-ASCII characters
        // than Gson's writer does, so the text can differ byte for byte from Gson's.
        l.write(org.json.JSONObject.quote(value));
    }
}
