// Stand-in for Play services RemoteCall (accept(client, taskCompletionSource)) (minified name).
package app.api;

public interface RemoteConfigRequest {
    void accept(Object client, Object completionSource);
}
