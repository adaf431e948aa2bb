// Stand-in for the identity-credentials parcel writer (minified name): writes a parcelable behind a presence flag.
package identityparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdentityParcels {
    public static final int tag = 0;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
