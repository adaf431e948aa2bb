/*
 * Wraps another transport and lets envelopes through only after a filtering step; the remaining
 * transport methods forward to the delegate. On each send the supplier is asked first, and a false
 * answer drops the envelope. Otherwise the envelope is rebuilt: only items whose type ordinal is 1
 * or 4 are kept, each re-created from a serializer round trip, under a new header that copies a
 * single value from the old one. Every path that does not forward an envelope calls discardHints
 * on its hint.
 */
package app.auth;

import app.tasks.Supplier;

import io.sentry.b5_2;
import io.sentry.h4_2;
import io.sentry.n4_2;
import io.sentry.o4_2;
import io.sentry.s4_2;
import io.sentry.u4_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class EnvelopeFilteringTransport implements io.sentry.transport.f_2 {

    public final io.sentry.transport.c delegate;
    public final io.sentry.g1_2 serializer;
    public final Supplier filterSupplier;

    public EnvelopeFilteringTransport(
        io.sentry.transport.c delegate, io.sentry.g1_2 serializer, Supplier supplier) {
        this.delegate = delegate;
        this.serializer = serializer;
        this.filterSupplier = supplier;
    }

    // Completes the SDK hints attached to an envelope that will not be sent.
    public static void discardHints(io.sentry.h0_2 hint) {
        io.sentry.hints.h_2 retryHint;
        io.sentry.hints.c flushHint;
        io.sentry.hints.k_2 resultHint;
        // One hint object can match several of the checks below, so they are separate ifs rather
        // than an else-if chain, and each matching kind is handled.
        Object sdkHint = i3.g_2.v(hint);
        if (sdkHint instanceof io.sentry.hints.h_2) {
            retryHint = (io.sentry.hints.h_2) sdkHint;
        } else {
            retryHint = null;
        }
        if (retryHint != null) {
            retryHint.e(false);
        }
        if (sdkHint instanceof io.sentry.hints.c) {
            flushHint = (io.sentry.hints.c) sdkHint;
        } else {
            flushHint = null;
        }
        if (flushHint != null) {
            flushHint.l.countDown();
        }
        boolean isResultHint = sdkHint instanceof io.sentry.hints.k_2;
        if (isResultHint) {
            resultHint = (io.sentry.hints.k_2) sdkHint;
        } else {
            resultHint = null;
        }
        if (resultHint != null) {
            resultHint.b(true);
        }
    }

    @Override
    public final void a(boolean value) {
        this.delegate.a(value);
    }

    @Override
    public final void c(long timeoutMillis) {
        this.delegate.c(timeoutMillis);
    }

    @Override
    public final void close() {
        this.delegate.a(false);
    }

    @Override
    public final c2.l_2 d() {
        return this.delegate.o;
    }

    @Override
    public final boolean e() {
        return this.delegate.e();
    }

    // Rebuilds the envelope from its event and transaction items only; drops it when none remain.
    @Override
    public final void o(n4_2 envelope, io.sentry.h0_2 hint) {
        Object result;
        hint.getClass();
        // Checked before any parsing, so a false answer costs no serialization work.
        if (!((Boolean) this.filterSupplier.invoke()).booleanValue()) {
            discardHints(hint);
            return;
        }
        try {
            Iterable iterable = envelope.b;
            iterable.getClass();
            ArrayList arrayList = new ArrayList();
            Iterator iterator = iterable.iterator();
            while (true) {
                boolean hasNext = iterator.hasNext();
                // Reset on every pass; item types other than the two handled ones leave it null,
                // so those items are dropped.
                h4_2 event = null;
                io.sentry.g1_2 serializer = this.serializer;
                if (hasNext) {
                    s4_2 item = (s4_2) iterator.next();
                    b5_2 type = item.a_3.p;
                    switch (type.ordinal()) {
                        case 1:
                            u4_2 sentryEvent = item.h(serializer);
                            if (sentryEvent != null) {
                                // Only the round-tripped copy is re-wrapped; if the item cannot be
                                // read, or the round trip yields null, the item is left out.
                                event = (u4_2) AppConfigUtils.roundTripJson(sentryEvent, serializer, u4_2.class);
                                break;
                            } else {
                                break;
                            }
                        case 4:
                            io.sentry.protocol.f0_2 transaction = item.k(serializer);
                            if (transaction != null) {
                                event = (io.sentry.protocol.f0_2) AppConfigUtils.roundTripJson(transaction, serializer, io.sentry.protocol.f0_2.class);
                                break;
                            } else {
                                break;
                            }
                        default:
                            break;
                    }
                    s4_2 filteredItem = null;
                    if (event != null) {
                        filteredItem = s4_2.c(serializer, event);
                    }
                    if (filteredItem != null) {
                        arrayList.add(filteredItem);
                    }
                } else {
                    // The new header copies only one field of the old header and passes null for
                    // the other two arguments.
                    result = new n4_2(new o4_2(envelope.a_3.l, null, null), arrayList);
                    break;
                }
            }
        } catch (Throwable th) {
            // Any throwable while rebuilding is captured here and turned into null below, so the
            // envelope is discarded instead of going out unfiltered.
            result = new m5.d_2(th);
        }
        if (result instanceof m5.d_2) {
            result = null;
        }
        n4_2 filteredEnvelope = (n4_2) result;
        if (filteredEnvelope == null) {
            discardHints(hint);
            return;
        }
        Iterable items = filteredEnvelope.b;
        items.getClass();
        // An envelope whose items were all dropped, for example one whose only item had type
        // ordinal 2, is not sent.
        if (items instanceof Collection ? !((Collection) items).isEmpty() : items.iterator().hasNext()) {
            this.delegate.o(filteredEnvelope, hint);
        } else {
            discardHints(hint);
        }
    }
}
