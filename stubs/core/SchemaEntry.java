// Stand-in for kotlin.Pair (renamed; same class as core.ValuePair, which sequences.Task reads).
package core;

public final class SchemaEntry extends ValuePair {
    public SchemaEntry(Object first, Object second) {
        super(first, second);
    }
}
