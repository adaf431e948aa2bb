// Stand-in for the identity-credentials callback (minified name): the callback binder a Play service answers through.
// No Play service answers here, so it keeps no source to complete.
package identity;

import android.os.Binder;

public final class IdentityCallback extends Binder {
    public IdentityCallback(int kind, tasks.TaskCompletionSource source) {
    }
}
