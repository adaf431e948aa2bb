// Stand-in for kotlinx.coroutines.channels.BufferedChannel internals (minified name): counters of sends and receives
// (the top four bits of the send counter hold the close status), cells in segments, and the close cause.
package channels;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class BufferChannel {
    public static final AtomicLongFieldUpdater<BufferChannel> sendersUpdater =
            AtomicLongFieldUpdater.newUpdater(BufferChannel.class, "senders");
    public static final AtomicLongFieldUpdater<BufferChannel> receiversUpdater =
            AtomicLongFieldUpdater.newUpdater(BufferChannel.class, "receivers");
    public static final AtomicReferenceFieldUpdater<BufferChannel, ChannelSegment> receiveSegmentUpdater =
            AtomicReferenceFieldUpdater.newUpdater(BufferChannel.class, ChannelSegment.class, "receiveSegment");
    private static final long COUNTER_MASK = (1L << 60) - 1;
    private static final long CLOSED = 1L << 60;

    private volatile long senders;
    private volatile long receivers;
    private volatile Throwable closeCause;
    private volatile ChannelSegment receiveSegment = new ChannelSegment(0, null);

    // Marks the channel closed with cause (the first close wins); true if this call closed it.
    public boolean closeChannel(Throwable cause, boolean cancel) {
        // The cancel flag is ignored, so sent elements stay receivable, whereas a kotlinx cancel
        // drops them and closes receiving at once; close handlers and suspended senders are not
        // resumed here either.
        synchronized (this) {
            if ((senders & CLOSED) != 0) {
                return false;
            }
            closeCause = cause;
            sendersUpdater.getAndAdd(this, CLOSED);
            return true;
        }
    }

    // Closed for sending; for receiving, only once nothing sent is left to receive.
    public boolean isClosed(boolean forReceive, long sendersAndCloseStatus) {
        if ((sendersAndCloseStatus & CLOSED) == 0) {
            return false;
        }
        return !forReceive || receivers >= (sendersAndCloseStatus & COUNTER_MASK);
    }

    public Throwable receiveException() {
        Throwable cause = closeCause;
        return cause != null ? cause : new NoSuchElementException("Channel was closed");
    }

    public long sendersCounter() {
        return senders & COUNTER_MASK;
    }

    // The segment with this id, reached from start and made when missing; null if it lies before start.
    public ChannelSegment findSegment(long id, ChannelSegment start) {
        if (id < start.id) {
            return null;
        }
        ChannelSegment segment = start;
        while (segment.id < id) {
            if (segment.next == null) {
                segment.next = new ChannelSegment(segment.id + 1, segment);
            }
            segment = segment.next;
        }
        receiveSegmentUpdater.set(this, segment);
        return segment;
    }

    // Takes the element in the cell. An empty cell past the sends would park the receiver (SUSPEND, or
    // SUSPEND_NO_WAITER without a waiter); an empty cell a send should have filled is FAILED.
    public Object updateCellReceive(ChannelSegment segment, int index, long counter, Object waiter) {
        // Handles only a filled or empty cell; the kotlinx version also stores the waiter in the
        // cell and handles suspended senders and interrupted or poisoned cells.
        Object element = segment.cells.getAndSet(index, null);
        if (element != null) {
            return element;
        }
        if (counter >= sendersCounter()) {
            return waiter == null ? ChannelConstants.SUSPEND_NO_WAITER : ChannelConstants.SUSPEND;
        }
        return ChannelConstants.FAILED;
    }

    // This channel has no buffer to expand, so there is nothing to wait for.
    public void waitExpandBufferCompletion(long globalIndex) {
    }
}
