// Stand-in for an androidx.credentials.playservices credential controller (minified name).
package dispatch;

import app.tasks2.Dispatcher;

public class CredentialRequest extends Dispatcher {
}
