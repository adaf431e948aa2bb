// Stand-in for firebase-messaging WithinAppServiceConnection.BindRequest (intent and its completion) (minified name).
package messaging;

import android.content.Intent;

import tasks.TaskCompletionSource;

public final class IntentWork {
    public final Intent intent;
    public final TaskCompletionSource completion = new TaskCompletionSource();

    public IntentWork(Intent intent) {
        this.intent = intent;
    }
}
