/*
 * Lazily walks a chain of values: the first element comes from the sequence's Function0 source,
 * and each later one from applying its Task to the element just returned, stopping at the first
 * null. hasNext and next share state and value, so repeated hasNext calls compute the next element
 * only once.
 */
package sequences;

import androidx.fragment.app.m_2;

import java.util.Iterator;

import markers.ReadOnlyMarker;
import kotlin.jvm.functions.Function0;

public final class LazyIterator implements Iterator, ReadOnlyMarker {
    public Object value;
    public final GeneratorSequence sequenceSource;
    // -2 before the first element, -1 when the next element must be computed,
    // 0 when exhausted, 1 when value holds the next element
    public int state = -2;

    public LazyIterator(GeneratorSequence sequenceSource) {
        this.sequenceSource = sequenceSource;
    }

    /**
     * Example: a source giving A and a Task mapping A to B and B to null moves state from -2 to 1
     * (A), then -1, 1 (B), -1, and finally 0.
     */
    public final void computeNext() {
        Object next;
        int state = this.state;
        GeneratorSequence sequenceSource = this.sequenceSource;
        if (state == -2) {
            next = ((Function0) sequenceSource.source).invoke();
        } else {
            Task task = (Task) sequenceSource.transformer;
            Object current = this.value;
            current.getClass();
            next = task.invoke(current);
        }
        this.value = next;
        this.state = next == null ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (this.state < 0) {
            computeNext();
        }
        return this.state == 1;
    }

    @Override
    public Object next() {
        if (this.state < 0) {
            computeNext();
        }
        if (this.state != 0) {
            Object result = this.value;
            result.getClass();
            // Setting -1 leaves value holding the returned element, which is the Task's input when
            // the successor is next requested.
            this.state = -1;
            return result;
        }
        m_2.r();
        return null;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
