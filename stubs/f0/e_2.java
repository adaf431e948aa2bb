// Stand-in for androidx.credentials CredentialManagerImpl (minified name): a = context.
package f0;

import android.content.Context;

public final class e_2 {
    public final Context a;

    public e_2(Context context) {
        this.a = context;
    }
}
