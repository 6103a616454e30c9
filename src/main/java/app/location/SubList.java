/*
 * A read-only window onto another ImmutableList. Indexes are bounds-checked against the window's
 * own length and then shifted by offset into source. internalArray, internalOffset and internalEnd
 * report the window's range inside the source's backing array.
 */
package app.location;

public final class SubList extends ImmutableList {
    public final ImmutableList source;
    public final transient int length;
    public final transient int offset;

    public SubList(ImmutableList source, int i, int i2) {
        this.source = source;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        // The check is against length, not the source size, so index 6 in a window of length 6
        // fails even when the source has more elements.
        ContentBinding.checkElementIndex(i, this.length);
        return this.source.get(i + this.offset);
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        // Slices the source directly with shifted bounds instead of wrapping this view. For
        // example, with offset 2, subList(1, 3) becomes source.subList(3, 5), which is a view with
        // offset 3 and length 2.
        ContentBinding.checkRangeIndex(fromIndex, toIndex, this.length);
        ImmutableList immutableList = this.source;
        int i = this.offset;
        return immutableList.subList(fromIndex + i, toIndex + i);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.source.internalArray();
    }

    @Override
    public final int internalOffset() {
        return this.source.internalOffset() + this.offset;
    }

    @Override
    public final int internalEnd() {
        // Example: a source starting at 0, with offset 2 and length 6, gives the range 2 to 8 in
        // the backing array.
        return this.source.internalOffset() + this.offset + this.length;
    }
}
