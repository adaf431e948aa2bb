// Stand-in for androidx.core.content.res.ResourcesCompat.FontCallback.
package fonts;

import android.graphics.Typeface;

/**
 * Lacks the library's callbackSuccessAsync and callbackFailAsync helpers.
 */
public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface);

    public abstract void onFontRetrievalFailed(int reason);
}
