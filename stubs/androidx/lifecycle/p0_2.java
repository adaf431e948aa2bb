// Stand-in for androidx.lifecycle.ViewModelStore (minified name): a = clear.
package androidx.lifecycle;

import java.util.LinkedHashMap;

public final class p0_2 {
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

    /**
     * Only empties the map, while the library's clear first clears each stored ViewModel so its
     * onCleared runs.
     */
    public final void a() {
        map.clear();
    }
}
