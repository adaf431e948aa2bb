// The object androidx.activity's ValueProvider kind 2 makes and adds to the saved-state registry's entries (minified
// name). The first commit reads no member of it, so which androidx class it is can't be read off the code; reached by
// no app job.
package ads;

public final class AdContainer {
}
