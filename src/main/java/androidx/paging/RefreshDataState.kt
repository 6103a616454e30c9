/*
 * Lists the refresh states: Loading flags an automatic start, and Error carries a nullable cause.
 */
package androidx.paging

sealed class RefreshDataState {
    object NoUpdate : RefreshDataState()
    data class Loading(val isAutoRefresh: Boolean) : RefreshDataState()
    object Pending : RefreshDataState()
    object Loaded : RefreshDataState()
    data class Error(val throwable: Throwable?) : RefreshDataState()
}
