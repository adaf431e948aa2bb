// Stand-in for javax.inject.Provider / firebase-components Provider (get()) (minified name).
package inject;

public interface ValueProvider {
    Object get();
}
