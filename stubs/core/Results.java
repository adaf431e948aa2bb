// Stand-in for kotlin.Result.exceptionOrNull (static form, renamed; logic in m5.e_2).
package core;

public final class Results {
    public static Throwable exceptionOrNull(Object result) {
        return m5.e_2.a(result);
    }
}
