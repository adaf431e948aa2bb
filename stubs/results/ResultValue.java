// Stand-in for a value carried by a finished ListenableFuture (minified name): the value a chained future is
// completed with; no member is called.
package results;

public final class ResultValue {
}
