/*
 * Base for the generic card view holders: it defines the messages a card sends through its
 * MessageCallback (a tap carrying a CardAction, a skip tap and an attach notice), which subclasses
 * send from their bind.
 */
package app.velsavex.listeners

import androidx.constraintlayout.widget.ConstraintLayout
import app.counting.ItemCounter
import app.paging.adapter.AdapterMessage
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.util.CardAction
import com.valbeto.libraries.velsavex.viewholder.ActionProp

abstract class BaseCardViewHolder<T : ItemCounter>(
    view: ConstraintLayout,
    messageCallback: MessageCallback,
) : MessageViewHolder<T>(view, messageCallback) {

    data class CardClicked(
        val action: CardAction,
        val actionProp: ActionProp?,
    ) : AdapterMessage<Unit>

    data class SkipClicked(
        val actionProp: ActionProp?,
    ) : AdapterMessage<Unit>

    object ViewAttached : AdapterMessage<Unit>

    /**
     * Final so every subclass reports attachment the same way, after the parent's own attach
     * handling.
     */
    final override fun attachedToWindow() {
        super.attachedToWindow()
        sendMessage(ViewAttached)
    }
}
