/*
 * Empty abstract layer over SequenceSupport; Sequences extends it without adding members.
 */
package sequences;

import base.SequenceSupport;

public abstract class SequenceBase extends SequenceSupport {
}
