// Stand-in for androidx.datastore.core ReadException (minified name): a failed read at a version.
package scope;

public final class PendingState extends ScopeState {
    public final Throwable readException;

    public PendingState(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
