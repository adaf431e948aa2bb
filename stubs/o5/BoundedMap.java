// Stand-in for kotlin.collections.builders.MapBuilder (renamed; what buildMap fills): mutable until readOnly is set;
// length is its entry count; EMPTY is the empty read-only map build() returns when nothing was added.
package o5;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BoundedMap extends AbstractMap {
    public static final BoundedMap EMPTY;

    static {
        EMPTY = new BoundedMap(0);
        EMPTY.readOnly = true;
    }

    private final LinkedHashMap entries;
    public boolean readOnly;
    public int length;

    public BoundedMap(int initialCapacity) {
        this.entries = new LinkedHashMap(initialCapacity);
    }

    public void checkMutable() {
        if (this.readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public Object put(Object key, Object value) {
        checkMutable();
        Object previous = this.entries.put(key, value);
        this.length = this.entries.size();
        return previous;
    }

    @Override
    public Object remove(Object key) {
        checkMutable();
        Object previous = this.entries.remove(key);
        this.length = this.entries.size();
        return previous;
    }

    @Override
    public void clear() {
        checkMutable();
        this.entries.clear();
        this.length = 0;
    }

    @Override
    public Set entrySet() {
        // Entries come back unmodifiable even while the map is mutable, unlike Kotlin's
        // MapBuilder, whose entry set allows removal until build.
        return Collections.unmodifiableMap((Map) this.entries).entrySet();
    }
}
