/*
 * Wraps one existing Iterator as a Sequence; every iterator() call returns that same instance, so
 * all passes share one position.
 */
package sequences;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence {
    public final Iterator iterator;

    public IteratorSequence(Iterator iterator) {
        this.iterator = iterator;
    }

    @Override
    public Iterator iterator() {
        return this.iterator;
    }
}
