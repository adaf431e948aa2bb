// Stand-in for an androidx.credentials.playservices credential controller (minified name).
package dispatch;

import app.tasks2.Dispatcher;

import java.util.concurrent.Executor;

public class CredentialRequest extends Dispatcher {
    public CredentialRequest(f0.d_2 callback, Executor executor) {
        super(callback, executor);
    }
}
