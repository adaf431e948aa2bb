// Stand-in for kotlin.Result.exceptionOrNull (static form, renamed; logic in m5.e_2).
package result;

public final class ResultUtils {
    public static Throwable exceptionOf(Object result) {
        return m5.e_2.a(result);
    }
}
