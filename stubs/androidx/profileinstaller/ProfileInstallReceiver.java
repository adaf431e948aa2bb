// Stand-in for androidx.profileinstaller.ProfileInstallReceiver: no profile work here; results are set
// through BroadcastReceiver.setResultCode.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
