/*
 * The array-backed ImmutableList. elements holds the items, and size says how many of them count,
 * starting at index 0.
 */
package app.location;

public final class RegularImmutableList<E> extends ImmutableList<E> {
    /**
     * Shared empty instance that copyOf and subList return whenever the result has no elements.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList<>(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int size;

    public RegularImmutableList(int size, Object[] elements) {
        this.elements = elements;
        // size may be smaller than elements.length. get, copyIntoArray and internalEnd use only
        // the first size slots.
        this.size = size;
    }

    @Override
    public final E get(int i) {
        ContentBinding.checkElementIndex(i, this.size);
        return (E) this.elements[i];
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void copyIntoArray(Object[] objArr) {
        // Copies all size elements in one arraycopy call instead of calling get once per index.
        System.arraycopy(this.elements, 0, objArr, 0, this.size);
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalOffset() {
        return 0;
    }

    @Override
    public final int internalEnd() {
        return this.size;
    }
}
