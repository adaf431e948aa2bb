// Stand-in for a Provider-like supplier (get()); same as inject.ValueProvider (minified name).
package providers;

public interface ValueSource extends inject.ValueProvider {
}
