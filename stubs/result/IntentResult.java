// Stand-in for androidx.activity.result.ActivityResult under another name (resultCode, data).
package result;

import android.content.Intent;

public final class IntentResult {
    public final int resultCode;
    public final Intent data;

    public IntentResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
