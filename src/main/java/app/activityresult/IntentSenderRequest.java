package app.activityresult;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * An IntentSender, an optional Intent and two ints, sent across a Parcel.
 */
public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new androidx.fragment.app.b_2(9);

    public final IntentSender l;

    public final Intent m;

    public final int n;

    public final int o;

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int firstValue, int secondValue) {
        this.l = intentSender;
        this.m = intent;
        this.n = firstValue;
        this.o = secondValue;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        // Written as sender, Intent, n, then o. Reading must follow the same order or the ints
        // swap with each other.
        parcel.writeParcelable(this.l, flags);
        parcel.writeParcelable(this.m, flags);
        parcel.writeInt(this.n);
        parcel.writeInt(this.o);
    }
}
