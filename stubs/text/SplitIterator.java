// Stand-in for the iterator of kotlin.text.DelimitedRangesSequence (renamed): walks a GeneratorSequence's CharSequence,
// asking its Function2 (input, startIndex) for the next delimiter as a Pair (index, length), and yields the parts
// between delimiters.
package text;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SplitIterator implements Iterator {
    private final CharSequence input;
    private final kotlin.jvm.functions.Function2 getNextMatch;
    private int currentStartIndex;
    private boolean done;

    /** sequence is a sequences.GeneratorSequence (kind 1): its source text and transformer. */
    public SplitIterator(kotlin.sequences.Sequence sequence) {
        sequences.GeneratorSequence generator = (sequences.GeneratorSequence) sequence;
        this.input = (CharSequence) generator.source;
        this.getNextMatch = (kotlin.jvm.functions.Function2) generator.transformer;
    }

    @Override
    public boolean hasNext() {
        return !this.done;
    }

    @Override
    public Object next() {
        if (this.done) {
            throw new NoSuchElementException();
        }
        int start = this.currentStartIndex;
        kotlin.Pair match = start > this.input.length() ? null
                : (kotlin.Pair) this.getNextMatch.invoke(this.input, Integer.valueOf(start));
        if (match == null) {
            this.done = true;
            return this.input.subSequence(start, this.input.length()).toString();
        }
        int index = ((Integer) match.getFirst()).intValue();
        int length = ((Integer) match.getSecond()).intValue();
        // After a zero-length match the next part starts one past the match, which drops that
        // character. Kotlin starts the part at the match and only begins its next search one
        // further.
        this.currentStartIndex = index + length + (length == 0 ? 1 : 0);
        return this.input.subSequence(start, index).toString();
    }
}
