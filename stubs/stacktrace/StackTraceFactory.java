// Stand-in for io.sentry.SentryStackTraceFactory (renamed), the type the first commit's thread collector casts to:
// getStackFrames is the first commit's MultiAdapter.buildStackFrames over the options' in-app prefixes.
package stacktrace;

import app.bridge.MultiAdapter;

import io.sentry.SentryOptions;

import java.util.ArrayList;

public final class StackTraceFactory {
    private final MultiAdapter frames;

    public StackTraceFactory(SentryOptions options) {
        this.frames = new MultiAdapter(0, options);
    }

    public ArrayList getStackFrames(StackTraceElement[] elements, boolean includeSentryFrames) {
        return frames.buildStackFrames(elements, includeSentryFrames);
    }
}
