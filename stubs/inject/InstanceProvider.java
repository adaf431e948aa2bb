// Stand-in for the datatransport dagger Provider (get()); same as inject.ValueProvider (minified name).
package inject;

public interface InstanceProvider extends ValueProvider {
}
