// Stand-in for the Play services binder proxy base (remote binder, interface descriptor, parcel helpers) (minified name).
package com.google.android.gms.internal.measurement;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class m5_2 {
    public IBinder b;
    public String c;

    // A parcel carrying this interface's token.
    public final Parcel F() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(c);
        return parcel;
    }

    public final Parcel b() {
        return F();
    }

    // One-way transaction; the parcel is recycled afterwards.
    public final void c(Parcel data, int code) throws RemoteException {
        try {
            b.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
