/*
 * Pairs a refresh state with an item count, which is -1 when not given.
 */
package androidx.paging

data class RefreshEventData(val refreshDataState: RefreshDataState, val numberOfItems: Int = -1)
