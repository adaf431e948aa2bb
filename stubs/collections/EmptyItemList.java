// Stand-in for kotlin.collections.EmptyList.INSTANCE (renamed; same list as n5.l_2.l).
package collections;

import java.util.List;

public final class EmptyItemList {
    public static final List INSTANCE = n5.l_2.l;
}
