// Stand-in for kotlin.collections.EmptyList.INSTANCE (renamed; same list as n5.l_2.l).
package app.collections;

import java.util.List;

public final class Lists {
    public static final List EMPTY = n5.l_2.l;
}
