// Stand-in for androidx.core.os.HandlerExecutor (minified name; ctor (Handler, kind)).
package y;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class c implements Executor {
    public final Handler a;

    public c(Handler handler, int kind) {
        this.a = handler;
    }

    @Override
    public final void execute(Runnable command) {
        // Unlike androidx's HandlerExecutor, this stub does not check the command for null before
        // posting it.
        if (!a.post(command)) {
            throw new RejectedExecutionException(a + " is shutting down");
        }
    }
}
