// Stand-in for a kotlin.sequences.SequencesKt facade superclass (renamed); declares nothing the app uses.
package base;

public abstract class SequenceSupport {
}
