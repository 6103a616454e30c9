/*
 * Bundles the gallery's one-shot UI events. Each default Event is read once at construction, so a
 * fresh state carries no unread event.
 */
package media.preview.listeners

import event.Event

internal data class FullImageGalleryUiState(
    val showShareProgress: Event<Boolean> = Event(false).apply { getContentIfNotHandled() },
    val selectionChangeEvent: Event<SelectionChangeUiState> = Event(null).apply { getContentIfNotHandled() },
    val initialSelectionEvent: Event<Int> = Event(null).apply { getContentIfNotHandled() },
)
