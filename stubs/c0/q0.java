// Stand-in for R8's outline of SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) (minified name).
package c0;

import android.os.ext.SdkExtensions;

public final class q0 {
    public static int C() {
        return SdkExtensions.getExtensionVersion(30);
    }
}
