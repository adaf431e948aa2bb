// Stand-in for androidx.credentials CredentialProviderFactory (minified name): static a = getBestAvailableProvider.
package f0;

import android.content.Context;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

public final class g_2 {
    public final Context context;

    // The int is the library's unused flags argument.
    public g_2(Context context, int flags) {
        this.context = context;
    }

    // request: a GetCredentialRequest, or the clear-state type string. The Play services provider serves both.
    public static f_2 a(g_2 factory, Object request) {
        // This always returns the Play services provider; androidx may use the platform provider
        // from Android 14, or return null.
        return new CredentialProviderPlayServicesImpl(factory.context);
    }
}
