// Stand-in for the library object that androidx.activity's ValueProvider kind 2 adds to the saved-state
// registry's entries (minified name); reached by no app job.
package ads;

public final class AdContainer {
}
