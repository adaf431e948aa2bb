// Stand-in for androidx.credentials.playservices CredentialProviderController (minified name): the callback and
// executor a Play services credential flow reports through.
package app.tasks2;

import java.util.concurrent.Executor;

public class Dispatcher {
    public credentialapi.ResultCallback callback;
    public Executor executor;

    public credentialapi.ResultCallback getCallback() {
        return callback;
    }

    public Executor executor() {
        return executor;
    }
}
