// Stand-in for androidx.webkit BoundaryInterfaceReflectionUtil.createInvocationHandlerFor (minified name): an
// InvocationHandler that runs each call on the wrapped object's public method of the same name and parameter types.
package app.webfeatures;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MessageListenerAdapter implements InvocationHandler {
    public final Object delegate;

    public MessageListenerAdapter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Method target = delegate.getClass().getMethod(method.getName(), method.getParameterTypes());
        target.setAccessible(true);
        try {
            return target.invoke(delegate, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }
}
