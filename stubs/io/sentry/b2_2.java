// Stand-in for androidx.webkit WebViewAssetLoader (minified name): a = its path matchers (p1.a_2).
package io.sentry;

import java.util.ArrayList;

public final class b2_2 {
    public final ArrayList a;

    public b2_2(ArrayList matchers) {
        this.a = matchers;
    }
}
