// Stand-in for androidx.core.content.ContextCompat API-28 helper (minified name): d = getMainExecutor.
package c0;

import android.content.Context;

import java.util.concurrent.Executor;

public final class e_2 {
    public static Executor d(Context context) {
        return context.getMainExecutor();
    }
}
