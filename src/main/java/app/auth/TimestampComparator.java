package app.auth;

import java.util.Comparator;

/**
 * Both arguments must be kotlin.Pair with a Long or null second, or the casts throw.
 */
public final class TimestampComparator implements Comparator {
    // Orders by the Long second component, largest first; null sorts after values
    @Override
    public final int compare(Object first, Object second) {
        Long rightTime = (Long) ((kotlin.Pair) second).getSecond();
        Long leftTime = (Long) ((kotlin.Pair) first).getSecond();
        // The identity test is only a shortcut. Equal values in distinct Long objects still reach
        // compareTo and give 0.
        return (rightTime == leftTime ? 0 : rightTime == null ? -1 : leftTime == null ? 1 : rightTime.compareTo(leftTime));
    }
}
