// Stand-in for kotlin.SynchronizedLazyImpl (minified name; what lazy {} builds): a() = getValue, computed once.
package m5;

public final class f_2 {
    private x5.Producer initializer;
    private Object value;
    private boolean initialized;

    public f_2(x5.Producer initializer) {
        this.initializer = initializer;
    }

    public synchronized Object a() {
        if (!this.initialized) {
            this.value = this.initializer.invoke();
            this.initialized = true;
            this.initializer = null;
        }
        return this.value;
    }
}
