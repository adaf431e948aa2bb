// Stand-in for kotlin.collections.ArrayDeque (renamed; same deque as n5.b_2).
package collections;

public class EventQueue extends n5.b_2 {
}
