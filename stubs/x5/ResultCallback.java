// Stand-in for kotlin.jvm.functions.Function1 (renamed): invoke.
package x5;

public interface ResultCallback extends g6.t0_2 {
}
