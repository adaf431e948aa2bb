/*
 * Pairs an activity result code with an optional Intent, renders both as text, and writes them to
 * a Parcel as the code, then a presence flag, then the Intent.
 */
package app.activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult implements Parcelable {
    public static final Parcelable.Creator<ActivityResult> CREATOR = new androidx.fragment.app.b_2(8);
    public final Intent data;
    public final int resultCode;

    public ActivityResult(Intent intent, int resultCode) {
        this.resultCode = resultCode;
        this.data = intent;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        String resultName;
        int code = this.resultCode;
        // Only -1 and 0 get names; any other code, say 3, prints as its digits, giving
        // resultCode=3.
        if (code == -1) {
            resultName = "RESULT_OK";
        } else if (code != 0) {
            resultName = String.valueOf(code);
        } else {
            resultName = "RESULT_CANCELED";
        }
        StringBuilder builder = new StringBuilder("ActivityResult{resultCode=");
        builder.append(resultName);
        builder.append(", data=");
        builder.append(this.data);
        builder.append('}');
        return builder.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.getClass();
        parcel.writeInt(this.resultCode);
        Intent intent = this.data;
        // The 0 or 1 flag tells a reader whether an Intent follows; a null Intent writes only the
        // flag.
        parcel.writeInt(intent == null ? 0 : 1);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
