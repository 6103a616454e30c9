/*
 * Base for the read-only lists in this package. contains, equals, hashCode, indexOf, the iterators
 * and subList are all derived from size() and get(int). Every mutator throws
 * UnsupportedOperationException. copyOf turns any collection into a RegularImmutableList and uses
 * the shared EMPTY for zero elements. subList hands out SubList views that point straight at the
 * list that owns the data.
 */
package app.location;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class ImmutableList<E> extends ImmutableCollection<E> implements List<E>, RandomAccess {
    /**
     * listIterator returns this shared iterator whenever the list is empty, instead of allocating
     * a new one.
     */
    public static final ImmutableListIterator EMPTY_LIST_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    public static <E> ImmutableList<E> copyOf(Collection<? extends E> collection) {
        RegularImmutableList copyOf;
        if (collection instanceof ImmutableCollection) {
            ImmutableList asImmutableList = ((ImmutableCollection) collection).asImmutableList();
            // An immutable list that is not a partial view is returned as it is. A partial view
            // such as SubList is copied into a fresh array holding just its elements, so the
            // result no longer depends on the larger backing array.
            if (!asImmutableList.isPartialView()) {
                return asImmutableList;
            }
            Object[] array = asImmutableList.toArray();
            int length = array.length;
            if (length == 0) {
                copyOf = RegularImmutableList.EMPTY;
            } else {
                copyOf = new RegularImmutableList(length, array);
            }
            return copyOf;
        }
        // Other collections are snapshotted with toArray and scanned for nulls. For example, [a,
        // null] throws NullPointerException with the message "at index 1". Immutable inputs skip
        // this scan.
        Object[] array2 = collection.toArray();
        int length2 = array2.length;
        for (int i = 0; i < length2; i++) {
            Object obj = array2[i];
            if (obj == null) {
                throw new NullPointerException(new StringBuilder(20).append("at index ").append(i).toString());
            }
        }
        // Zero elements always map to the shared EMPTY.
        if (array2.length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new RegularImmutableList(array2.length, array2);
    }

    @Override
    public final boolean contains(@NullableDecl Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size = size();
        if (size != list.size()) {
            return false;
        }
        // Random-access lists are compared by index, and others are walked with an iterator in
        // step with this list. Two elements match when they are the same object or when this
        // side's element equals the other's.
        if (list instanceof RandomAccess) {
            for (int i = 0; i < size; i++) {
                Object first = get(i);
                Object second = list.get(i);
                if (first != second && (first == null || !first.equals(second))) {
                    return false;
                }
            }
            return true;
        }
        ImmutableListIterator listIterator = listIterator(0);
        Iterator it = list.iterator();
        while (listIterator.hasNext()) {
            if (!it.hasNext()) {
                return false;
            }
            Object first = listIterator.next();
            Object second = it.next();
            if (first != second && (first == null || !first.equals(second))) {
                return false;
            }
        }
        // The sizes already matched, so this fails only if the other list's iterator yields more
        // elements than its size reported.
        return !it.hasNext();
    }

    @Override
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Example: for [a, b] the result is (31 * 1 + a.hashCode()) * 31 + b.hashCode(). A
            // null element throws NullPointerException here.
            i = get(i2).hashCode() + (i * 31);
        }
        return i;
    }

    @Override
    public final int indexOf(@NullableDecl Object obj) {
        // A null query returns -1 without scanning.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final ImmutableListIterator unmodifiableIterator() {
        return listIterator(0);
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(@NullableDecl Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index is the one returned.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    @Deprecated
    public final void add(int i, E obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int i, Collection<? extends E> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void copyIntoArray(Object[] objArr) {
        // The target array must have room for size() elements starting at index 0.
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
    }

    @Override
    public ImmutableList<E> subList(int fromIndex, int toIndex) {
        ContentBinding.checkRangeIndex(fromIndex, toIndex, size());
        int i = toIndex - fromIndex;
        // The full range returns this list and an empty range returns EMPTY, so only a proper,
        // non-empty slice allocates a SubList. Example: with size 10, subList(2, 8) gives a
        // SubList with offset 2 and length 6.
        if (i == size()) {
            return this;
        }
        if (i == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, fromIndex, i);
    }

    @Override
    public final ImmutableListIterator listIterator(int i) {
        // The position may equal size(), which places the cursor after the last element.
        ContentBinding.checkPositionIndex(i, size());
        if (isEmpty()) {
            return EMPTY_LIST_ITERATOR;
        }
        return new ImmutableListIterator(this, i);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableList<E> asImmutableList() {
        return this;
    }

    @Override
    @Deprecated
    public final E remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final E set(int i, E obj) {
        throw new UnsupportedOperationException();
    }
}
