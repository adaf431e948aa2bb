// Stand-in for androidx.core ContextCompat / BundleCompat statics (minified name):
// d = checkSelfPermission, B = BundleCompat.getParcelable.
package g3;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;

public final class a_2 {
    public static int d(Context context, String permission) {
        if (permission == null) {
            throw new NullPointerException("permission must be non-null");
        }
        // This lacks the androidx POST_NOTIFICATIONS case, which below Android 13 is answered from
        // whether notifications are enabled.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static Object B(Bundle bundle, String key, Class clazz) {
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getParcelable(key, clazz);
        }
        Object value = bundle.getParcelable(key);
        return clazz.isInstance(value) ? value : null;
    }
}
