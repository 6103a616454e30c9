/*
 * Holds preview UI state; showShareProgress marks a share in progress.
 */
package media.preview.listeners

internal data class MediaPreviewVideoUiState(val showShareProgress: Boolean)
