// Stand-in for androidx.datastore.core SimpleActor (minified name): its unlimited message queue.
package actor;

import channels.BufferChannel;

public final class MessageActor {
    public final BufferChannel messageQueue = new BufferChannel();
}
