// Stand-in for kotlinx.coroutines.channels.ChannelResult.Failed (minified name).
package channels;

public class FailedResult {
}
