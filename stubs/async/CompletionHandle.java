// Stand-in for a kotlinx.coroutines disposable completion handle (minified name); no member is called.
package async;

public interface CompletionHandle {
}
