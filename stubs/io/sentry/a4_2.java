// Stand-in for io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForget made by processDir
// (minified name); no member is read.
package io.sentry;

import java.io.File;

public final class a4_2 {
    public a4_2(ILogger logger, String dirPath, Object processor, File directory) {
    }
}
