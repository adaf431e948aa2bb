package sequences;

import collections.EmptyItems;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.Lists;

public abstract class Sequences extends SequenceBase {
    /**
     * Empty gives EmptyItems.INSTANCE and one element gives Lists.listOf. Only two or more
     * elements produce a new ArrayList.
     */
    public static List toList(Sequence sequence) {
        Iterator it = sequence.iterator();
        if (!it.hasNext()) {
            return EmptyItems.INSTANCE;
        }
        Object next = it.next();
        if (!it.hasNext()) {
            return Lists.listOf(next);
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(next);
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }
}
