/*
 * Holds the current selection index and the total item count.
 */
package media.preview.listeners

internal data class SelectionChangeUiState(val currentIndex: Int, val totalCount: Int)
