// Stand-in for androidx.webkit WebMessageCompat (minified name): a = string data, b = type (0 string, 1 ArrayBuffer;
// the app refuses an ArrayBuffer, so its bytes are not kept).
package io.sentry.android.core;

public final class w0_2 {
    public final String a;
    public final int b;

    public w0_2(String data) {
        this.a = data;
        this.b = 0;
    }

    public w0_2(byte[] arrayBuffer) {
        this.a = null;
        this.b = 1;
    }
}
