// Stand-in for kotlinx.coroutines.Deferred / CompletableDeferredImpl (minified name): a job with a result value.
package coroutines;

public class Deferred extends JobSupport {
}
