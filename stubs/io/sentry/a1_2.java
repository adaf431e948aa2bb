// Stand-in for io.sentry.IScopes (minified name); used as a type only.
package io.sentry;

public interface a1_2 {
}
