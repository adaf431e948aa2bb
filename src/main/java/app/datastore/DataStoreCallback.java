/*
 * Implements a one-argument callback whose behaviour is chosen by caseId. Case 0 copies a
 * Deferred's result, failure or cancellation into a Completer's future once the deferred finishes.
 * Every other caseId runs when a MessageActor shuts down: it calls the supplied
 * CompletionCallback, closes the actor's message queue, and then keeps polling that queue without
 * suspending. Each UpdateMessage it finds gets its ack failed with the close cause, until a poll
 * comes back empty.
 */
package app.datastore;

import actor.MessageActor;

import androidx.fragment.app.m_2;

import channels.BufferChannel;
import channels.ChannelConstants;
import channels.ChannelResults;
import channels.ChannelSegment;
import channels.ClosedResult;
import channels.FailedResult;

import kotlin.Unit;

import coroutines.CompletedExceptionally;
import coroutines.Deferred;
import coroutines.Incomplete;
import coroutines.JobStates;
import coroutines.JobSupport;
import coroutines.Waiter;

import kotlin.jvm.functions.Function1;

import futures.Completer;
import futures.RemoteConfigRequest;

import internal.Symbol;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

import kotlin.jvm.internal.Lambda;

import store.CompletionCallback;
import store.UpdateMessage;

/**
 * Each instance handles exactly one caseId. The meaning of source and target depends on that case:
 * a Deferred and a Completer for case 0, and a MessageActor and a CompletionCallback otherwise.
 */
public final class DataStoreCallback extends Lambda implements Function1 {
    public final int caseId;
    public final Object source;
    public final Object target;

    @Override
    public final Object invoke(Object obj) {
        // Only case 0 is singled out; every other caseId value falls to the actor shutdown path.
        switch (this.caseId) {
            case 0:
                // Forwards the deferred's outcome to the completer.
                Throwable error = (Throwable) obj;
                Completer completer = (Completer) this.target;
                if (error != null) {
                    // A CancellationException cancels the future, and any other throwable fails it
                    // with that error.
                    if (!(error instanceof CancellationException)) {
                        // The flag is set before the attempt, whether or not the future is still
                        // present.
                        completer.attemptedSetting = true;
                        RemoteConfigRequest remoteConfigRequest = completer.future;
                        // A null future means an earlier result already released it. A false
                        // return means the future was already done, and in that case the
                        // references are kept.
                        if (remoteConfigRequest != null && remoteConfigRequest.delegate.setException(error)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        completer.attemptedSetting = true;
                        RemoteConfigRequest remoteConfigRequest2 = completer.future;
                        if (remoteConfigRequest2 != null && remoteConfigRequest2.delegate.cancel(true)) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                } else {
                    Deferred deferred = (Deferred) this.source;
                    deferred.getClass();
                    // The raw job state is read straight through the field updater. This runs only
                    // after the completion handler received a null cause.
                    Object state = JobSupport.stateUpdater.get(deferred);
                    Object value;
                    if (state instanceof Incomplete) {
                        m_2.q("This job has not completed yet");
                        value = null;
                    } else {
                        if (state instanceof CompletedExceptionally) {
                            // sneakyThrow never returns. The throw is there only so the compiler
                            // sees the branch end, and the cause propagates unchecked.
                            throw sneakyThrow(((CompletedExceptionally) state).cause);
                        }
                        // The stored state is unwrapped into the plain value that is handed to
                        // set.
                        value = JobStates.unboxState(state);
                    }
                    completer.attemptedSetting = true;
                    RemoteConfigRequest remoteConfigRequest3 = completer.future;
                    if (remoteConfigRequest3 != null && remoteConfigRequest3.delegate.set(value)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
                return Unit.INSTANCE;
            default:
                Throwable closeCause = (Throwable) obj;
                CompletionCallback callback = (CompletionCallback) this.target;
                // The callback runs before the queue is closed, so it sees the same cause that is
                // later used for the acks.
                callback.invoke(closeCause);
                BufferChannel channel = ((MessageActor) this.source).messageQueue;
                // The queue is closed first, so the drain loop below only meets messages already
                // sent.
                channel.closeChannel(closeCause, false);
                // Drain the queued messages and fail each one's acknowledgement.
                Unit delivered;
                do {
                    channel.getClass();
                    AtomicLongFieldUpdater receiversUpdater = BufferChannel.receiversUpdater;
                    // Both counters are snapshotted once to decide whether anything might be
                    // waiting before any cell is claimed.
                    long receivers = receiversUpdater.get(channel);
                    AtomicLongFieldUpdater sendersUpdater = BufferChannel.sendersUpdater;
                    long senders = sendersUpdater.get(channel);
                    Object result;
                    receive: {
                        if (channel.isClosed(true, senders)) {
                            result = new ClosedResult(channel.receiveException());
                        } else {
                            FailedResult failed = ChannelResults.FAILED;
                            // The mask is 2^60 − 1, so the top four bits of the sender counter are
                            // dropped before the comparison. For example, 3 receives against 5
                            // sends means cells may still hold messages.
                            if (receivers < (senders & 1152921504606846975L)) {
                                Symbol waiter = ChannelConstants.INTERRUPTED_RECEIVE;
                                ChannelSegment segment = BufferChannel.receiveSegmentUpdater.get(channel);
                                while (true) {
                                    // The closed check is repeated each time round, because the
                                    // channel can change between retries.
                                    if (channel.isClosed(true, sendersUpdater.get(channel))) {
                                        result = new ClosedResult(channel.receiveException());
                                        break receive;
                                    }
                                    // Each attempt claims its own cell index by incrementing the
                                    // receive counter, even if that cell later turns out to be
                                    // unusable.
                                    long andIncrement = receiversUpdater.getAndIncrement(channel);
                                    long segmentSize = ChannelConstants.SEGMENT_SIZE;
                                    // With a segment size of 32, for example, counter 70 maps to
                                    // segment 2 and slot 6.
                                    int index = (int) (andIncrement % segmentSize);
                                    long segmentId = andIncrement / segmentSize;
                                    if (segment.id != segmentId) {
                                        ChannelSegment found = channel.findSegment(segmentId, segment);
                                        // When no segment is found, the loop claims a fresh
                                        // counter value instead of reusing this one.
                                        if (found == null) {
                                            continue;
                                        } else {
                                            segment = found;
                                        }
                                    }
                                    Object cellResult = channel.updateCellReceive(segment, index, andIncrement, waiter);
                                    // A suspend result means no element is ready. The receive uses
                                    // the interrupted marker, so it does not wait: it settles the
                                    // cell and ends with a failed result, which stops the drain.
                                    if (cellResult == ChannelConstants.SUSPEND) {
                                        Waiter suspended;
                                        if ((Object) waiter instanceof Waiter) {
                                            suspended = (Waiter) (Object) waiter;
                                        } else {
                                            suspended = null;
                                        }
                                        if (suspended != null) {
                                            suspended.prepareForSuspension(segment, index);
                                        }
                                        channel.waitExpandBufferCompletion(andIncrement);
                                        segment.onSlotCleaned();
                                        break;
                                    }
                                    if (cellResult == ChannelConstants.FAILED) {
                                        // A broken cell is skipped. The previous-segment link is
                                        // cleared only while this index is below the current send
                                        // count.
                                        if (andIncrement < channel.sendersCounter()) {
                                            segment.cleanPrev();
                                        }
                                        continue;
                                    }
                                    // Any other value is the received element itself.
                                    if (cellResult != ChannelConstants.SUSPEND_NO_WAITER) {
                                        segment.cleanPrev();
                                        result = cellResult;
                                        break receive;
                                    }
                                    m_2.q("unexpected");
                                    result = null;
                                    break receive;
                                }
                            }
                            result = failed;
                        }
                    }
                    // A failed poll becomes null, which makes delivered stay null and ends the
                    // do-while.
                    if (result instanceof FailedResult) {
                        result = null;
                    }
                    delivered = null;
                    if (result != null) {
                        JobSupport ack = ((UpdateMessage) result).ack;
                        // A normal close passes a null cause, so a CancellationException with a
                        // fixed message is used instead.
                        Throwable ackCause = closeCause == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : closeCause;
                        ack.getClass();
                        // The ack is completed exceptionally, so whatever awaits that message's
                        // completion observes the failure instead of hanging.
                        ack.makeCompleting(new CompletedExceptionally(ackCause, false));
                        delivered = Unit.INSTANCE;
                    }
                } while (delivered != null);
                return Unit.INSTANCE;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }

    public DataStoreCallback(int caseId, Object target, Object source) {
        // The arity of 1 matches Function1.
        super(1);
        this.caseId = caseId;
        this.target = target;
        this.source = source;
    }
}
