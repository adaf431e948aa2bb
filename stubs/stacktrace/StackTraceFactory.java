// Stand-in for io.sentry.SentryStackTraceFactory (renamed): getStackFrames turns stack trace elements into frames,
// oldest first, at most 100, dropping the SDK's own frames unless asked, in_app from the options' prefixes.
package stacktrace;

import io.sentry.SentryOptions;
import io.sentry.protocol.SentryStackFrame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class StackTraceFactory {
    private final SentryOptions options;

    public StackTraceFactory(SentryOptions options) {
        this.options = options;
    }

    public ArrayList getStackFrames(StackTraceElement[] elements, boolean includeSentryFrames) {
        if (elements == null || elements.length == 0) {
            return null;
        }
        ArrayList<SentryStackFrame> frames = new ArrayList<>();
        for (StackTraceElement element : elements) {
            if (element == null) {
                continue;
            }
            String className = element.getClassName();
            if (!includeSentryFrames && className.startsWith("io.sentry.")
                    && !className.startsWith("io.sentry.samples.") && !className.startsWith("io.sentry.mobile.")) {
                continue;
            }
            SentryStackFrame frame = new SentryStackFrame();
            frame.v = isInApp(className, options.getInAppIncludes(), options.getInAppExcludes());
            frame.q = className;
            frame.p = element.getMethodName();
            frame.o = element.getFileName();
            if (element.getLineNumber() >= 0) {
                frame.r = element.getLineNumber();
            }
            frame.x = element.isNativeMethod();
            frames.add(frame);
            if (frames.size() >= 100) {
                break;
            }
        }
        Collections.reverse(frames);
        return frames;
    }

    private static Boolean isInApp(String className, List<String> includes, List<String> excludes) {
        if (className == null || className.isEmpty()) {
            return Boolean.TRUE;
        }
        for (String prefix : includes) {
            if (className.startsWith(prefix)) {
                return Boolean.TRUE;
            }
        }
        for (String prefix : excludes) {
            if (className.startsWith(prefix)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }
}
