// Stand-in for the identity-credentials service binder proxy (minified name): send = one-way transaction.
package identity;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class IdentityServiceProxy extends com.google.android.gms.internal.measurement.m5_2 implements IdentityService {
    public IdentityServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.identitycredentials.internal.IIdentityCredentialService");
    }

    public void send(Parcel data, int code) throws RemoteException {
        c(data, code);
    }
}
