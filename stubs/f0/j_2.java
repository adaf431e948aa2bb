// Stand-in for androidx.credentials CustomCredential (minified name).
package f0;

import android.os.Bundle;

public final class j_2 extends c {
    public j_2(String type, Bundle data) {
        super(type, data);
    }
}
