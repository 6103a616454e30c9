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


) {
    /**
     * The flags under the names EpaperViewModel sets them by: an error shows the retry layout, no
     * edition for an unnamed region the no-city-selected layout, a city error the city-not-available
     * layout, an empty list with a message the message layout; a shown list may scroll to the top.
     */
    /** The edition reader's form: a failed load offers retry, an error shows its message, the pages show once enabled */
    constructor(isFailed: Boolean, showError: Boolean, errorMessage: String, isLoading: Boolean, isEnabled: Boolean) : this(
        showRetryLayout = isFailed,
        showMsgLayout = showError,
        showMsg = errorMessage,
        showLoading = isLoading,
        showView = isEnabled,
    )

    constructor(
        message: String,
        showError: Boolean,
        showExpired: Boolean,
        showEmptyMessage: Boolean,
        showCityError: Boolean,
        loading: Boolean,
        showContent: Boolean,
        requestPermission: Event<Boolean> = Event(false).apply { getContentIfNotHandled() },
    ) : this(
        showRetryLayout = showError,
        showNoCitySelected = showExpired,
        showNoCityAvailable = showCityError,
        showMsgLayout = showEmptyMessage,
        showMsg = message,
        showLoading = loading,
        showView = showContent,
        scrollToTop = requestPermission,
    )
}
