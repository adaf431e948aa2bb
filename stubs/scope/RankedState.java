// Stand-in for androidx.datastore.core Data (minified name): a read value at a version.
package scope;

public final class RankedState extends ScopeState {
    public RankedState(Object value, int version) {
        super(version);
    }
}
