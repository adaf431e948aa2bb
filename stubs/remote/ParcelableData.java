// Stand-in for a Play services request parcelable (minified name; written into a binder call).
package remote;

import android.os.Parcelable;

public abstract class ParcelableData implements Parcelable {
}
