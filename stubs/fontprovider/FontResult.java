// Stand-in for androidx.core.provider.FontsContractCompat's TypefaceResult (status 0 = success).
package fontprovider;

import android.graphics.Typeface;

public final class FontResult {
    public final Typeface typeface;
    public final int status;

    public FontResult(Typeface typeface, int status) {
        this.typeface = typeface;
        this.status = status;
    }
}
