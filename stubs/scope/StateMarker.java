// Stand-in for androidx.datastore.core Final (minified name): the closed store; it outranks every version.
package scope;

public final class StateMarker extends ScopeState {
    public StateMarker(Throwable finalException) {
        super(Integer.MAX_VALUE);
    }
}
