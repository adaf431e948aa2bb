// Stand-in for kotlin.jvm.functions.Function1 (minified name, method i = invoke).
package x5;

public interface l_2 extends core.CallbackBase {
    Object i(Object value);
}
