// Stand-in for kotlinx.coroutines.channels.ChannelSegment (minified name): SEGMENT_SIZE cells of a channel.
package channels;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment {
    public final long id;
    public final AtomicReferenceArray<Object> cells = new AtomicReferenceArray<>(ChannelConstants.SEGMENT_SIZE);
    public volatile ChannelSegment next;
    private int cleaned;

    public ChannelSegment(long id, ChannelSegment prev) {
        this.id = id;
    }

    // One more cell of this segment is done with.
    public synchronized void onSlotCleaned() {
        cleaned++;
    }

    // Drops the link to the segments before this one.
    public void cleanPrev() {
    }
}
