// Stand-in for kotlin.text.Charsets.UTF_8 (renamed; same as f6.a_2.a).
package text;

import java.nio.charset.Charset;

public final class TextEncoding {
    public static final Charset charset = f6.a_2.a;
}
