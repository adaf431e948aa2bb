// Stand-in for androidx.datastore.core Final (minified name), the closed store. The first commit only tests for it
// (WebBridgeDispatcher.updateState); nothing here makes one.
package scope;

public interface StateMarker {
}
