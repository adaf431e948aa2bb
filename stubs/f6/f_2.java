// Stand-in for R8-merged statics (minified name): h = googleid GoogleIdTokenCredential.createFrom(Bundle),
// l = play-services-tasks Tasks.forException.
package f6;

import android.os.Bundle;

public final class f_2 {
    // GoogleIdTokenCredential: c = idToken (the id is checked present, read by nothing here).
    public static final class IdTokenCredential {
        public final String c;

        IdTokenCredential(String id, String idToken) {
            this.c = idToken;
        }
    }

    public static IdTokenCredential h(Bundle data) {
        String id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID");
        String idToken = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN");
        if (id == null || idToken == null) {
            throw new IllegalArgumentException("The bundle holds no Google ID token credential");
        }
        return new IdTokenCredential(id, idToken);
    }

    public static tasks.PendingTask l(Exception e) {
        tasks.TaskCompletionSource source = new tasks.TaskCompletionSource();
        source.setException(e);
        return source.task;
    }
}
