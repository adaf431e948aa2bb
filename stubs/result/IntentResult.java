// Stand-in for androidx.activity.result.ActivityResult under another name (resultCode, data).
package result;

import android.content.Intent;

public final class IntentResult {
    public int resultCode;
    public Intent data;
}
