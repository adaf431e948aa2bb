// Stand-in for a kotlinx.coroutines completion (minified name): complete(value) finishes it.
package async;

public interface Completion {
    void complete(Object value);
}
