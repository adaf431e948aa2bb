// Stand-in for firebase-common's delegating scheduled future as its scheduled Callable sees it (minified name;
// app.tasks2.MultiTask kind 6): future = the future the Callable's result completes.
package holder;

public final class FutureHolder {
    public Object future;
}
