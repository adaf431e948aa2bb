// Stand-in for identity-credentials GetCredentialRequest (minified name; written into a binder call).
package credentialrequest;

import android.os.Parcelable;

public abstract class CredentialRequest implements Parcelable {
}
