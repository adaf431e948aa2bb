// Stand-in for androidx.datastore.core Data (minified name), a read value. The first commit only tests for it
// (WebBridgeDispatcher.updateState); nothing here makes one.
package scope;

public interface RankedState {
}
