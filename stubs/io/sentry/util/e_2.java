// Stand-in for io.sentry.util.LazyEvaluator (minified name): a = getValue, evaluated once.
package io.sentry.util;

import java.util.concurrent.Callable;

public final class e_2 {
    private final Callable<?> evaluator;
    private Object value;
    private boolean evaluated;

    public e_2(Callable<?> evaluator) {
        this.evaluator = evaluator;
    }

    public synchronized Object a() {
        if (!evaluated) {
            try {
                value = evaluator.call();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            evaluated = true;
        }
        return value;
    }
}
