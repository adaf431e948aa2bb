// Stand-in for a merged Parcelable.Creator (minified name): kind 8 = ActivityResult, 9 = IntentSenderRequest.
package androidx.fragment.app;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import app.activityresult.ActivityResult;
import app.activityresult.IntentSenderRequest;

public final class b_2 implements Parcelable.Creator {
    public final int a;

    public b_2(int kind) {
        this.a = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        if (a == 8) {
            int resultCode = parcel.readInt();
            Intent data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
            return new ActivityResult(data, resultCode);
        }
        IntentSender sender = parcel.readParcelable(IntentSender.class.getClassLoader(), IntentSender.class);
        Intent fillIn = parcel.readParcelable(Intent.class.getClassLoader(), Intent.class);
        int flagsMask = parcel.readInt();
        int flagsValues = parcel.readInt();
        return new IntentSenderRequest(sender, fillIn, flagsMask, flagsValues);
    }

    @Override
    public final Object[] newArray(int size) {
        return a == 8 ? new ActivityResult[size] : new IntentSenderRequest[size];
    }
}
