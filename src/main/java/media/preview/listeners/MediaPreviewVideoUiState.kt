/*
 * Holds preview UI state; showShareProgress marks a share in progress.
 */
package media.preview.listeners

data class MediaPreviewVideoUiState(val showShareProgress: Boolean)
