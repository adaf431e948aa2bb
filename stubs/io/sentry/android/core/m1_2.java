// Stand-in for io.sentry.android.core.SentryUserFeedbackDialog (minified name): a plain dialog on the activity.
package io.sentry.android.core;

import android.app.Dialog;
import android.content.Context;

public final class m1_2 extends Dialog {
    public m1_2(Context context) {
        super(context);
    }
}
