// Stand-in for a Play services identity request parcelable (minified name; written into a binder call).
package requestdata;

import android.os.Parcelable;

public abstract class RequestData implements Parcelable {
}
