/*
 * Flags and message text deciding which part of the magazine screen shows.
 */
package app.magazine.ui

data class MagazineUiState(
    val showRetryLayout: Boolean,
    val showMsgLayout: Boolean,
    val showMsg: String,
    val showLoading: Boolean,
    val showView: Boolean
)
