// Stand-in for androidx.profileinstaller.ProfileInstallReceiver, only as the type the first commit's diagnostics
// callback (MultiAdapter.reportResult) casts its target to and hands result codes to (BroadcastReceiver
// .setResultCode). The manifest declares no such receiver and nothing makes one, so it does no profile work.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
