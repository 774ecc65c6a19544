package f6;

import java.util.AbstractList;

/** Stand-in for a part of the Play Billing library (not served here), written from this app's callers. */
public final class n_2<E> extends AbstractList<E> {
    private final E element;

    public n_2(E element) {
        this.element = element;
    }

    @Override
    public E get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException("Index: " + index);
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
