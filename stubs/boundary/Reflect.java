// Stand-in for androidx.webkit BoundaryInterfaceReflectionUtil.castToSuppLibClass (minified name).
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class Reflect {
    // Wraps a boundary object (an InvocationHandler) as the given boundary interface; null stays null.
    public static <T> T castTo(Class<T> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(clazz.getClassLoader(), new Class<?>[]{clazz}, handler));
    }
}
