// A class of Sentry's transport package (minified name) that the first commit only constructs, as the target of
// WebBridgeDispatcher's default (int, byte) kind, and never uses; which class it is can't be read off the code.
package io.sentry.transport;

public final class n_2 {
}
