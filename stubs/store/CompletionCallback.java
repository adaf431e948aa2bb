// Stand-in for androidx.datastore.core SimpleActor's onComplete callback (minified name).
package store;

public interface CompletionCallback {
    void invoke(Throwable cause);
}
