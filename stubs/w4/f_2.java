package w4;

import java.util.AbstractList;
import java.util.Collection;

/** Stand-in for a part of the Play Billing library (not served here), written from this app's callers. */
public final class f_2<E> extends AbstractList<E> {
    private final Object[] elements;

    private f_2(Object[] elements) {
        this.elements = elements;
    }

    /** An unmodifiable copy. */
    public static <E> f_2<E> r(Collection<? extends E> elements) {
        return new f_2<>(elements.toArray());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }

    @Override
    public d_2<E> listIterator(int index) {
        return new d_2<>(super.listIterator(index));
    }
}
