// Stand-in for a Play services parcel writer (minified name): writes a parcelable behind a presence flag.
package app.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static final int MARKER = 0;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
