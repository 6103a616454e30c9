/*
 * Describes one moment of an e-paper image download for the UI, from loading and progress to
 * completion, retry or expiry.
 */
package app.epaper.imagedownload

import event.Event

data class EpaperImageUiState(
    val retry: Boolean,
    val loading: Boolean,
    val completed: Boolean,
    val downloadPer: Int,
    val downloadSpeed: Long,
    val filePath: String? = null,
    // The default event is consumed up front so it never fires
    val expired: Event<Boolean> = Event(false).also { it.getContentIfNotHandled() }
)
