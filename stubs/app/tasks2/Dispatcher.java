// Stand-in for androidx.credentials.playservices CredentialProviderController (minified name): the callback and
// executor a Play services credential flow reports through.
package app.tasks2;

import java.util.concurrent.Executor;

public class Dispatcher {
    public f0.d_2 callback;
    public Executor executor;

    public f0.d_2 getCallback() {
        return callback;
    }

    public Executor executor() {
        return executor;
    }
}
