/*
 * Holds the video detail screen's UI state; the default scroll-to-top Event is consumed at once,
 * so a fresh state requests no scroll.
 */
package videodetail

import event.Event

internal data class VideoDetailUiState(
  @JvmField val scrollToTop: Event<Boolean> = Event(false).apply { consume() }
)
