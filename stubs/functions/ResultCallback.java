// Stand-in for kotlin.jvm.functions.Function1 (renamed; same interface as x5.ResultCallback).
package functions;

public interface ResultCallback extends x5.ResultCallback {
}
