// Stand-in for kotlinx.coroutines.channels.BufferedChannelKt constants (minified name).
package channels;

import internal.Symbol;

public final class ChannelConstants {
    /**
     * Fixed here, whereas kotlinx lets a system property override 32.
     */
    public static final int SEGMENT_SIZE = 32;
    public static final Symbol SUSPEND = new Symbol("SUSPEND");
    public static final Symbol SUSPEND_NO_WAITER = new Symbol("SUSPEND_NO_WAITER");
    public static final Symbol FAILED = new Symbol("FAILED");
    public static final Symbol INTERRUPTED_RECEIVE = new Symbol("INTERRUPTED_RCV");
}
