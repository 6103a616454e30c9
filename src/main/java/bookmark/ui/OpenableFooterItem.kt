/*
 * Paging footer that shows an openable action message. It hides itself for the EMPTY item and
 * builds its view holder with the click callback.
 */
package bookmark.ui

import android.view.ViewGroup
import app.action.OpenableActionItem
import app.paging.adapter.BaseFooter
import app.paging.adapter.MessageViewHolder

class OpenableFooterItem(
    openableActionItem: OpenableActionItem,
    private val onActionClick: (OpenableActionItem) -> Unit,
) : BaseFooter<OpenableActionItem>(openableActionItem) {

    override val viewType: Int = -6

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<OpenableActionItem> =
        OpenableFooterViewHolder.create(parent, actionCallback = onActionClick)

    /**
     * This is an identity check, so only the exact EMPTY object hides the footer, not an equal
     * copy.
     */
    override val isVisible: Boolean
        get() = value !== OpenableActionItem.EMPTY
}
