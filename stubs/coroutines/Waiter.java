// Stand-in for kotlinx.coroutines.Waiter (minified name): a suspended receiver parked in a channel cell.
package coroutines;

import channels.ChannelSegment;

public interface Waiter {
    void prepareForSuspension(ChannelSegment segment, int index);
}
