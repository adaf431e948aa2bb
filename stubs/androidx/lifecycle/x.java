// Stand-in for androidx.lifecycle.Observer (minified name): f = onChanged.
package androidx.lifecycle;

public interface x {
    void f(Object value);
}
