// Stand-in for Play services RemoteCall (accept(client, taskCompletionSource)) (minified name).
package api;

public interface RemoteCall {
    void accept(Object client, Object completionSource);
}
