// Stand-in for kotlinx.coroutines.JobSupportKt.unboxState (minified name). States are stored unboxed here.
package coroutines;

public final class JobStates {
    public static Object unboxState(Object state) {
        return state;
    }
}
