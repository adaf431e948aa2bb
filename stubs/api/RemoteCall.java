// Stand-in for Play services RemoteCall.accept(client, taskCompletionSource) (minified name; app.api.RemoteConfigRequest
// is its other name).
package api;

public interface RemoteCall extends app.api.RemoteConfigRequest {
}
