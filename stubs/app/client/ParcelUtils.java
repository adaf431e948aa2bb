// Stand-in for a Play services parcel writer under another minified name: apiclient.ApiParcels writes it.
package app.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static final int MARKER = 0;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        apiclient.ApiParcels.writeParcelable(parcel, value);
    }
}
