// Stand-in for androidx.datastore.core ReadException (minified name): a failed read at a version.
package scope;

public final class PendingState extends ScopeState {
    public PendingState(Throwable readException, int version) {
        super(version);
    }
}
