/*
 * Holds the tab badge UI state; the video badge stays hidden unless showVideoBadge is set to true.
 */
package app.home

data class TabBadgeUiState(
    val showVideoBadge: Boolean = false
)
