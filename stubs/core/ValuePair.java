// Stand-in for kotlin.Pair (renamed; same class as m5.Pair).
package core;

public class ValuePair extends m5.Pair {
    public ValuePair(Object first, Object second) {
        super(first, second);
    }
}
