/*
 * Lets a wrapped sequence be iterated only once: getAndSet(null) atomically hands it to the first
 * iterator() caller, so later or concurrent callers see null and reach the failure call with its
 * message.
 */
package sequences;

import androidx.fragment.app.m_2;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.sequences.Sequence;

public final class OnceSequence implements Sequence {
    public final AtomicReference source;

    public OnceSequence(Sequence source) {
        this.source = new AtomicReference(source);
    }

    @Override
    public Iterator iterator() {
        Sequence sequence = (Sequence) this.source.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        m_2.q("This sequence can be consumed only once.");
        return null;
    }
}
