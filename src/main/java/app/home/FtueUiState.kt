package app.home

/**
 * FTUE UI state
 */
data class FtueUiState(
    val showVideoFtue: Boolean = false // show video ftue view
) : HomeState()
