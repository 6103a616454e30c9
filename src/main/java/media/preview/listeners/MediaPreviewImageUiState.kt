/*
 * Carries one flag telling whether a share is in progress.
 */
package media.preview.listeners

data class MediaPreviewImageUiState(val showShareProgress: Boolean)
