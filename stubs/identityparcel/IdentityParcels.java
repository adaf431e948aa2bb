// Stand-in for the identity-credentials parcel writer under another minified name: apiclient.ApiParcels writes it.
package identityparcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class IdentityParcels {
    public static final int tag = 0;

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        apiclient.ApiParcels.writeParcelable(parcel, value);
    }
}
