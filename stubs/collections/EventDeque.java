// Stand-in for kotlin.collections.ArrayDeque (renamed; same deque as n5.b_2 and collections.EventQueue).
package collections;

public class EventDeque extends EventQueue {
}
