// Stand-in for kotlin.collections.ArrayDeque (minified name): a list used as a double-ended queue; size is public
// as in Kotlin's class.
package n5;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.NoSuchElementException;

public class b_2 extends AbstractList {
    private final ArrayList elements = new ArrayList();
    public int size;

    @Override
    public Object get(int index) {
        return this.elements.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return this.elements.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        this.elements.add(index, element);
        this.size = this.elements.size();
        this.modCount++;
    }

    @Override
    public Object remove(int index) {
        Object removed = this.elements.remove(index);
        this.size = this.elements.size();
        this.modCount++;
        return removed;
    }

    @Override
    public int size() {
        return this.size;
    }

    public void addLast(Object element) {
        add(this.size, element);
    }

    public Object removeFirst() {
        if (this.size == 0) {
            throw new NoSuchElementException("ArrayDeque is empty.");
        }
        return remove(0);
    }
}
