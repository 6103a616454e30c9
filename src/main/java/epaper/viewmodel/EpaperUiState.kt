/*
 * A snapshot of e-paper screen flags. The default scrollToTop Event has getContentIfNotHandled
 * called once while it is built.
 */
package epaper.viewmodel

import event.Event

data class EpaperUiState(
    val showRetryLayout: Boolean,
    val showNoCitySelected: Boolean = false,
    val showNoCityAvailable: Boolean = false,
    val showMsgLayout: Boolean,
    val showMsg: String,
    val showLoading: Boolean,
    val showView: Boolean,
    val scrollToTop: Event<Boolean> = Event(false).apply { getContentIfNotHandled() }


)
