// Stand-in for androidx.webkit BoundaryInterfaceReflectionUtil.castToSuppLibClass (minified name; see boundary.Reflect).
package app.boundary;

import boundary.Reflect;

import java.lang.reflect.InvocationHandler;

public final class InvocationProxies {
    public static <T> T createProxy(Class<T> clazz, InvocationHandler handler) {
        return Reflect.castTo(clazz, handler);
    }
}
