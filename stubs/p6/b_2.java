// Stand-in for androidx.activity.result.contract.ActivityResultContract (minified name):
// a = createIntent, C = parseResult (data, resultCode).
package p6;

import android.content.Context;
import android.content.Intent;

public abstract class b_2 {
    public abstract Intent a(Context context, Object input);

    public abstract Object C(Intent data, int resultCode);
}
