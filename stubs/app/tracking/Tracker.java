// Stand-in for a Play services request parcelable written by a RemoteCall (minified name).
package app.tracking;

import android.os.Parcel;
import android.os.Parcelable;

public final class Tracker implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nothing, unlike Play services request parcelables.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
