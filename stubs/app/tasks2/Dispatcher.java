// Stand-in for androidx.credentials.playservices CredentialProviderController (minified name): the callback and
// executor a Play services credential flow reports through.
package app.tasks2;

import java.util.concurrent.Executor;

public class Dispatcher {
    public final f0.d_2 callback;
    public final Executor executor;

    public Dispatcher(f0.d_2 callback, Executor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public f0.d_2 getCallback() {
        return callback;
    }

    public Executor executor() {
        return executor;
    }
}
