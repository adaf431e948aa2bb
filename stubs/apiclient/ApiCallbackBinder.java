// Stand-in for a Play services identity callback (minified name): the callback binder a Play service answers through; it holds the source the
// answer completes.
package apiclient;

import android.os.Binder;

public final class ApiCallbackBinder extends Binder {
    public ApiCallbackBinder(int kind, tasks.CompletionSource source) {
    }
}
