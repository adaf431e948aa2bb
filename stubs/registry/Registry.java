// The registry sequences.Task's default kind registers entries in under their key (minified name). The first
// commit shows no other use of it, so which library class it is can't be read off the code; it keeps them in a map.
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
