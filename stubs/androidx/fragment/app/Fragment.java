// Stand-in for androidx.fragment.app.Fragment: s = onActivityResult (a fragment with no own handling ignores it).
package androidx.fragment.app;

import android.content.Intent;

public class Fragment {
    public String who;

    public void s(int requestCode, int resultCode, Intent data) {
    }
}
