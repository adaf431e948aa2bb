/*
 * Builds a lookup table from lifecycle event ordinals to case numbers for switch statements:
 * ON_RESUME maps to 1, ON_PAUSE to 2 and every other event to 0.
 */
package app.auth;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$androidx$lifecycle$k_2;

    static {
        int[] eventOrdinals = new int[androidx.lifecycle.k_2.values().length];
        // Each entry is set in its own try block, so a missing enum constant leaves only that
        // entry at 0.
        try {
            eventOrdinals[androidx.lifecycle.k_2.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventOrdinals[androidx.lifecycle.k_2.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$k_2 = eventOrdinals;
        // Built for Reachability but not kept
        int[] stateOrdinals = new int[Reachability.values().length];
        try {
            stateOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
