/*
 * Holds the feed screen's update-button visibility and a one-shot scroll-to-top event.
 */
package videofeed.player

import event.Event
import app.network.result.Result

data class VideoFeedUiState(
    val showUpdateButton: Boolean = false,
    // The default event starts out already handled.
    val scrollToTop: Event<Boolean> = Event(false).apply { getContentIfNotHandled() },
    // Whether the swipe-up hint shows, once read from the FTUE store
    val videoFeedScrollFTEData: Result<Boolean>? = null,
)
