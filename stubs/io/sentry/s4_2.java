// Stand-in for io.sentry.SentryEnvelopeItem (minified name): a_3 = header, c = fromEvent, h = getEvent,
// k = getTransaction; the payload is the item's serialized JSON.
package io.sentry;

import io.sentry.protocol.f0_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class s4_2 {
    public final SentryEnvelopeItemHeader a_3;
    private final byte[] data;

    public s4_2(SentryEnvelopeItemHeader header, byte[] data) {
        this.a_3 = header;
        this.data = data;
    }

    /**
     * Serializes at once, where Sentry's fromEvent defers serialization and its item header also
     * records the payload length and the JSON content type.
     */
    public static s4_2 c(g1_2 serializer, h4_2 event) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (Writer writer = new OutputStreamWriter(bytes, StandardCharsets.UTF_8)) {
            serializer.b(event, writer);
        }
        b5_2 type = event instanceof f0_2 ? b5_2.Transaction : b5_2.Event;
        return new s4_2(new SentryEnvelopeItemHeader(type), bytes.toByteArray());
    }

    public byte[] a() {
        return data;
    }

    public u4_2 h(g1_2 serializer) {
        return a_3.p == b5_2.Event ? read(serializer, u4_2.class) : null;
    }

    public f0_2 k(g1_2 serializer) {
        return a_3.p == b5_2.Transaction ? read(serializer, f0_2.class) : null;
    }

    private <T> T read(g1_2 serializer, Class<T> cls) {
        Reader reader = new InputStreamReader(new ByteArrayInputStream(data), StandardCharsets.UTF_8);
        return serializer.a(reader, cls);
    }
}
