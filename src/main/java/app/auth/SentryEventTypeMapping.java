/*
 * Built once at class load: maps each b5_2 ordinal to a switch index, 1 for Event and 2 for
 * Transaction and 0 for others. The NoSuchFieldError catches keep the table loading if a constant
 * is absent.
 */
package app.auth;

import io.sentry.b5_2;

// Ordinal lookup table used when switching over io.sentry.b5_2 values.
public abstract class SentryEventTypeMapping {
    public static final int[] $SwitchMap$io$sentry$b5_2;

    static {
        int[] ordinals = new int[b5_2.values().length];
        try {
            ordinals[b5_2.Event.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[b5_2.Transaction.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$io$sentry$b5_2 = ordinals;
    }
}
