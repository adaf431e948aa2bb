// Stand-in for androidx.datastore.core Message.Update (minified name): ack = the caller's CompletableDeferred.
package store;

import coroutines.JobSupport;

public final class UpdateMessage {
    public JobSupport ack;
}
