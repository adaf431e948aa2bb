// Stand-in for the auth-blockstore restore-credential service binder proxy (minified name).
package restore;

import android.os.IBinder;

public final class RestoreServiceProxy implements RestoreService {
    public IBinder remote;
}
