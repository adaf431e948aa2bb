// Stand-in for kotlinx.coroutines.channels.ChannelResult.failed (minified name).
package channels;

public final class ChannelResults {
    public static final FailedResult FAILED = new FailedResult();
}
