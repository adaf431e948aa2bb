// Stand-in for io.sentry.util.LazyEvaluator (minified name): a = getValue. The first commit only reads values
// through it; nothing here makes one.
package io.sentry.util;

public interface e_2 {
    Object a();
}
