// Stand-in for identity-credentials call settings (minified name).
package credential;

import android.os.Parcel;
import android.os.Parcelable;

public final class CredentialSettings implements Parcelable {
    public final CredentialOptions options;
    public boolean enabled;

    public CredentialSettings(CredentialOptions options, boolean enabled) {
        this.options = options;
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        options.writeToParcel(dest, flags);
        dest.writeInt(enabled ? 1 : 0);
    }
}
