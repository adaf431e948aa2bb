// Stand-in for androidx.core.provider.FontsContractCompat's TypefaceResult (status 0 = success).
package fontprovider;

import android.graphics.Typeface;

public final class FontResult {
    public Typeface typeface;
    public int status;
}
