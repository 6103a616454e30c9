/*
 * Wraps a single FtueStep value as a UI state object.
 */
package epaper.viewmodel

data class FtueUiState(
    val type: FtueStep,
)
