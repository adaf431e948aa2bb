// Stand-in for kotlin.jvm.functions.Function0 (renamed).
package x5;

public interface Producer extends core.CallbackBase {
    Object invoke();
}
