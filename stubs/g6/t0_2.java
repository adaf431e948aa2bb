// Stand-in for kotlin.jvm.functions.Function1 (minified name; same interface as x5.ResultCallback). Its callers
// invoke it as invoke and as i: i is invoke under R8's name.
package g6;

public interface t0_2 extends callbacks.ResultCallback {
    default Object i(Object value) {
        return invoke(value);
    }
}
