// Stand-in for the auth-blockstore restore-credential callback (minified name): the callback binder a Play service answers through.
// No Play service answers here, so it keeps no source to complete.
package restore;

import android.os.Binder;

public final class RestoreCallback extends Binder {
    public RestoreCallback(tasks.TaskCompletionSource source) {
    }
}
