// Stand-in for kotlin.sequences.Sequence (renamed).
package sequences;

import java.util.Iterator;

public interface Sequence {
    Iterator iterator();
}
