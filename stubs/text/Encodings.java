// Stand-in for kotlin.text.Charsets.UTF_8 (renamed; same as f6.a_2.a).
package text;

import java.nio.charset.Charset;

public final class Encodings {
    public static final Charset UTF_8 = f6.a_2.a;
}
