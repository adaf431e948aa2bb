// Stand-in for kotlinx.coroutines.channels.ChannelResult.Closed (minified name): a failure with the close cause.
package channels;

public final class ClosedResult extends FailedResult {
    public final Throwable cause;

    public ClosedResult(Throwable cause) {
        this.cause = cause;
    }
}
