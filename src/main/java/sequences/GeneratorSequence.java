package sequences;

import kotlin.Function;

import kotlin.jvm.functions.Function2;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

import kotlin.sequences.Sequence;
import text.SplitIterator;

/**
 * kind 0 walks a Function0 seed through a Task, and kind 1 splits a CharSequence with a
 * Function2. Each iterator() call starts a fresh pass.
 */
public final class GeneratorSequence implements Sequence {
    public final Function transformer;

    public final int kind;

    public final Object source;

    public GeneratorSequence(CharSequence charSequence, Function2 transformer) {
        this.kind = 1;
        // A null CharSequence fails here, at construction.
        charSequence.getClass();
        this.source = charSequence;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new LazyIterator(this);
            // Any kind other than 0 goes to SplitIterator.
            default:
                return new SplitIterator(this);
        }
    }

    public GeneratorSequence(Function0 source, Task transformer) {
        this.kind = 0;
        this.source = source;
        this.transformer = transformer;
    }
}
