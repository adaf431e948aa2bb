// Stand-in for a library merged runnable; kind 23 is ResourcesCompat.FontCallback's "font retrieved" post (minified name).
package concurrent;

import android.graphics.Typeface;

public final class TaggedRunnable implements Runnable {
    public final Object first;
    public final Object second;

    public TaggedRunnable(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        ((fonts.FontCallback) first).onFontRetrieved((Typeface) second);
    }
}
