// Stand-in for androidx.datastore.core ReadException (minified name), a failed read. The first commit only tests
// for it (WebBridgeDispatcher.updateState); nothing here makes one.
package scope;

public interface PendingState {
}
