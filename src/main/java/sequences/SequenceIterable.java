/*
 * Adapts a GeneratorSequence to Iterable; each iterator() call builds a new SplitIterator over it,
 * whatever the sequence's kind.
 */
package sequences;

import java.util.Iterator;

import markers.ReadOnlyMarker;

import text.SplitIterator;

public final class SequenceIterable implements Iterable, ReadOnlyMarker {
    public final GeneratorSequence sequence;

    public SequenceIterable(GeneratorSequence generatorSequence) {
        this.sequence = generatorSequence;
    }

    @Override
    public Iterator iterator() {
        return new SplitIterator(this.sequence);
    }
}
