// Stand-in for kotlinx.coroutines.channels.ChannelSegment (minified name): SEGMENT_SIZE cells of a channel.
package channels;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ChannelSegment {
    public final long id;
    public final AtomicReferenceArray<Object> cells = new AtomicReferenceArray<>(ChannelConstants.SEGMENT_SIZE);
    public volatile ChannelSegment next;

    public ChannelSegment(long id, ChannelSegment prev) {
        this.id = id;
    }

    // The first commit's receive loop calls these two; the segment keeps no count of cleaned cells and no link to the
    // segments before it (nothing here reads either), so there is nothing to update.
    public void onSlotCleaned() {
    }

    public void cleanPrev() {
    }
}
