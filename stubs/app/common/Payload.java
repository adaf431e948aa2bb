// Stand-in for a Play services request parcelable (minified name; written into a binder call).
package app.common;

import android.os.Parcelable;

public abstract class Payload implements Parcelable {
}
