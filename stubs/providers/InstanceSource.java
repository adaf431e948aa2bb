// Stand-in for the datatransport dagger Provider of the Context (get()); same as inject.ValueProvider (minified name).
package providers;

public interface InstanceSource extends inject.ValueProvider {
}
