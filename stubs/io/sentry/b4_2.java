// Stand-in for io.sentry.SendCachedEnvelopeFireAndForgetIntegration.SendFireAndForgetFactory (minified name):
// l = create(scopes, options); e = hasValidPath(dirPath, logger).
package io.sentry;

public interface b4_2 {
    a4_2 l(a1_2 scopes, SentryOptions options);

    static boolean e(String dirPath, ILogger logger) {
        if (dirPath == null || dirPath.isEmpty()) {
            logger.e(SentryLevel.INFO, "No cached dir path is defined in options.");
            return false;
        }
        return true;
    }
}
