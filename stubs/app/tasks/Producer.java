// Stand-in for kotlin.jvm.functions.Function0 (renamed; method produce = invoke).
package app.tasks;

public interface Producer extends core.CallbackBase {
    Object produce();
}
