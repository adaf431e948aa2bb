// Stand-in for the library registry that sequences.Task kind 9 registers entries in (minified name).
package registry;

import entries.Entry;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Registry {
    public static final String KEY = "key";
    private static final Map<String, Entry> ENTRIES = new LinkedHashMap<>();

    public static synchronized void register(Entry entry, String key) {
        ENTRIES.put(key, entry);
    }
}
