/*
 * Static helpers around PackageManager that build its typed flag objects, read a URI from a Bundle
 * with the class-typed getParcelable overload, and probe whether a package exists. The typed flag
 * classes and the class-typed getParcelable overload exist only from API level 33, so callers must
 * check the SDK level first.
 */
package app.tasks;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

public abstract class PackageFlags {
    public static PackageManager.ApplicationInfoFlags getApplicationInfoFlags() {
        PackageManager.ApplicationInfoFlags of;
        // A fixed raw bit mask is wrapped as-is rather than built from named constants.
        of = PackageManager.ApplicationInfoFlags.of(128L);
        return of;
    }

    public static PackageManager.PackageInfoFlags getPackageInfoFlags() {
        PackageManager.PackageInfoFlags of;
        // Zero sets no bits, so lookups made with these flags ask for no optional data.
        of = PackageManager.PackageInfoFlags.of(0L);
        return of;
    }

    public static PackageManager.ResolveInfoFlags getResolveInfoFlags() {
        PackageManager.ResolveInfoFlags of;
        of = PackageManager.ResolveInfoFlags.of(0L);
        return of;
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        // Returns null when the key is absent or holds something other than a Uri.
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    /**
     * The returned PackageInfo is discarded, so the call's only effect is to throw
     * NameNotFoundException when the named package is missing.
     */
    public static void requirePackageInfo(PackageManager packageManager,
                                          String str,
                                          PackageManager.PackageInfoFlags packageInfoFlags) throws PackageManager.NameNotFoundException {
        packageManager.getPackageInfo(str, packageInfoFlags);
    }
}
