/*
 * UI state for the grid, whose default pull-to-refresh Event is already consumed so it never
 * fires.
 */
package app.categorygrid

import event.Event

data class NewsGridFeedUiState(
    val pullToRefresh: Event<Boolean> = Event(false).also { it.getContentIfNotHandled() },
)
