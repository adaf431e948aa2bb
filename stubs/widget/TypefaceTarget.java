// Stand-in for the appcompat text-helper font callback target: applyTypeface sets the loaded typeface.
package widget;

import android.graphics.Typeface;

public interface TypefaceTarget {
    void applyTypeface(Typeface typeface);
}
