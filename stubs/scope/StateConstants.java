// Stand-in for androidx.datastore.core UnInitialized (minified name): IDLE, version -1.
package scope;

public final class StateConstants extends ScopeState {
    public static final StateConstants IDLE = new StateConstants();

    private StateConstants() {
        super(-1);
    }
}
