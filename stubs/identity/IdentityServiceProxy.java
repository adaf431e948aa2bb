// Stand-in for the identity-credentials service binder proxy (minified name): send = one-way transaction.
package identity;

import android.os.Parcel;
import android.os.RemoteException;

public final class IdentityServiceProxy extends com.google.android.gms.internal.measurement.m5_2 implements IdentityService {
    public void send(Parcel data, int code) throws RemoteException {
        c(data, code);
    }
}
