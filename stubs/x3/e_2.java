// Stand-in for play-services-location Priority.checkValidPriority (minified name).
package x3;

public final class e_2 {
    public static int a(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
        return priority;
    }
}
