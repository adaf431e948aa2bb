// Stand-in for androidx.datastore.core State (minified name): rank = version.
package scope;

public abstract class ScopeState {
    public final int rank;

    protected ScopeState(int rank) {
        this.rank = rank;
    }
}
