// Stand-in for the ResourcesCompat.FontCallback failure runnable: tells the callback the retrieval failed.
package concurrent;

public final class FontFailedRunnable implements Runnable {
    public final fonts.FontCallback callback;
    public final int reason;

    public FontFailedRunnable(fonts.FontCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public final void run() {
        callback.onFontRetrievalFailed(reason);
    }
}
