/*
 * Reports whether a refresh succeeded and its item count, which is -1 by default.
 */
package androidx.paging

data class UpdateFetchedDataResponse(val isRefreshSuccessfully: Boolean, val numberOfItems: Int = -1)
