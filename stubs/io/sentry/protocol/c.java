// Stand-in for io.sentry.protocol.Contexts (minified name): context name -> context data.
package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

public final class c extends ConcurrentHashMap<String, Object> {
}
