// Stand-in for an executor handed a font result callback (minified name).
package executors;

import java.util.concurrent.Executor;

public interface CallbackExecutor extends Executor {
}
