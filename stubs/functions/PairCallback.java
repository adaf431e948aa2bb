// Stand-in for kotlin.jvm.functions.Function2 (renamed).
package functions;

public interface PairCallback extends core.CallbackBase {
    Object invoke(Object first, Object second);
}
