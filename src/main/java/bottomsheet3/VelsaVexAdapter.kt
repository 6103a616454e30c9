/*
 * Shows GenericBottomSheetCard items in a list with a retry footer whose action calls the
 * listener's onRetry. getViewType picks a number per item, onCreateVH maps it to one of three card
 * view holders, and onBindVH binds the card's layout into that holder. Holders report events as
 * AdapterMessages, which handleMessage routes to the Listener together with the card at that
 * position.
 */
package bottomsheet3

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.velsavex.listeners.BaseCardViewHolder
import app.velsavex.listeners.FallbackCardViewHolder
import app.velsavex.listeners.Type1CardViewHolder
import app.velsavex.listeners.Type2CardViewHolder
import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import app.network.result.NetworkState
import app.util.CardAction
import com.valbeto.libraries.bottomsheetdelegate.GenericBottomSheetCard
import com.valbeto.libraries.velsavex.viewholder.ActionProp

class VelsaVexAdapter(
    private val listener: Listener
) : FooterListAdapter<GenericBottomSheetCard, NetworkState>(
    diffCallback = diffCallback,
    baseRecyclerViewFooter = RetryItem(RetryLambda(listener))
) {
    /**
     * Must give 0, 1 or 2, since onCreateVH throws for any other view type.
     */
    override fun getViewType(position: Int): Int {
        return getItem(position).layout.count()
    }

    /**
     * A view being attached counts as the card being shown and is reported through onCardClicked.
     * A skip becomes onDismissed, and a card click passes its action and prop to onActionClicked.
     * Any other message type throws.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <R> handleMessage(
        position: Int,
        dataItem: GenericBottomSheetCard,
        message: AdapterMessage<R>
    ): R = when (message) {
        is BaseCardViewHolder.ViewAttached -> listener.onCardClicked(dataItem)
        is BaseCardViewHolder.SkipClicked -> listener.onDismissed(dataItem)
        is BaseCardViewHolder.CardClicked -> listener.onActionClicked(
            dataItem,
            message.action,
            message.actionProp
        )
        else -> throw NoWhenBranchMatchedException()
    } as R

    /**
     * Holders are created with differing bound types, so the holder is cast to accept Any;
     * requireNotNull throws if the position has no item.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindVH(holder: MessageViewHolder<Any>, position: Int) {
        (holder as MessageViewHolder<Any>).bind(requireNotNull(getItem(position)).layout)
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        return when (viewType) {
            1 -> Type1CardViewHolder.create(parent, messageCallback)
            2 -> Type2CardViewHolder.create(parent, messageCallback)
            0 -> FallbackCardViewHolder.create(parent, messageCallback)
            else -> {
                throw IllegalArgumentException("generic card of layout type $viewType not yet implemented")
            }
        }
    }

    companion object {
        /**
         * Items match by id, and contents are compared with equals. A card that keeps its id but
         * changes its layout is therefore rebound in place rather than replaced.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<GenericBottomSheetCard>() {
            override fun areItemsTheSame(
                oldItem: GenericBottomSheetCard,
                newItem: GenericBottomSheetCard
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: GenericBottomSheetCard,
                newItem: GenericBottomSheetCard
            ): Boolean {
                return oldItem == newItem
            }
        }
    }


    /**
     * Callbacks for the footer retry and for the card events that handleMessage forwards.
     */
    interface Listener {
        fun onRetry()
        fun onActionClicked(
            data: GenericBottomSheetCard,
            cardAction: CardAction,
            actionProp: ActionProp? = null
        )

        fun onDismissed(data: GenericBottomSheetCard)
        fun onCardClicked(data: GenericBottomSheetCard)
    }
}
