// Stand-in for the executor androidx.core's font request callback wrapper posts its results on (minified name;
// TaggedHolder.dispatchFontResult): androidx.core.provider.RequestExecutor's handler executor.
package executors;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
