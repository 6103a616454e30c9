/*
 * Sends an item's openable to the view model's messageEventData as an event, and does nothing when
 * it is null.
 */
package bookmark.ui

import app.action.OpenableActionItem
import event.Event

internal class OpenableClickHandler(
    private val bookmarkItem: OpenableActionItem,
    private val viewModel: BookmarkViewModel,
) {

    fun handleOpenableClick() {
        bookmarkItem.openable?.let { openable ->
            viewModel.messageEventData.value = Event(openable)
        }
    }

}
