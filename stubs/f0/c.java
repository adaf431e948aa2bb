// Stand-in for androidx.credentials Credential (minified name): a = type, b = data.
package f0;

import android.os.Bundle;

public class c {
    public final String a;
    public final Bundle b;

    public c(String type, Bundle data) {
        this.a = type;
        this.b = data;
    }
}
