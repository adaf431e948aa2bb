// Stand-in for kotlin.Result.exceptionOrNull (static form, minified name).
package m5;

public final class e_2 {
    public static Throwable a(Object result) {
        return result instanceof d_2 ? ((d_2) result).exception : null;
    }
}
