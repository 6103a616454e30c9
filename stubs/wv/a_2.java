/*
 * Stand-in for kotlin.jvm.internal.ArrayIterator, the package-private iterator over an object
 * array. It walks the array through the public kotlin.jvm.internal.ArrayIteratorKt.iterator.
 */
package wv;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

public final class a_2<T> implements Iterator<T> {
    private final Iterator<T> iterator;

    public a_2(T[] array) {
        this.iterator = ArrayIteratorKt.iterator(array);
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public T next() {
        return iterator.next();
    }
}
