// Stand-in for the datatransport dagger Factory (a Provider) (minified name).
package app.inject;

public interface Factory extends inject.ValueProvider {
}
