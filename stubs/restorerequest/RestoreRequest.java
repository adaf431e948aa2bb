// Stand-in for auth-blockstore restore-credential request (minified name; written into a binder call).
package restorerequest;

import android.os.Parcelable;

public abstract class RestoreRequest implements Parcelable {
}
