// Stand-in for kotlin.jvm.functions.Function1 (renamed). x5.ResultCallback, g6.t0_2 and functions.ResultCallback are
// the same interface under other names and extend this one.
package callbacks;

public interface ResultCallback extends kotlin.Function {
    Object invoke(Object value);
}
