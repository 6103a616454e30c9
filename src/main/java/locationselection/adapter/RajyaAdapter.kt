/*
 * Binds RajyaData items to RajyaViewHolder rows with a retry footer, and routes selection through
 * the base adapter's message path. onCreateVH hands each holder the messageCallback. A
 * NoOpCallback message then reaches handleMessage with its position. That toggles the rajya's
 * selected flag, redraws the row and passes the position and the item to onSelected. Every
 * position uses the one rajya view type.
 */
package locationselection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.locationselection.ui.RajyaViewHolder
import app.network.result.NetworkState
import app.paging.adapter.AdapterMessage
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import app.ui.binding7.RajyaItemBinding
import app.ui.citylocation.RajyaSelectionRajyaSelectedHandler
import app.ui.citylocation.RajyaSelectionRetryAction
import com.valbeto.features.locationselection.data.RajyaData

class RajyaAdapter(
    private val onSelected: RajyaSelectionRajyaSelectedHandler,
    retryAction: RajyaSelectionRetryAction
) : FooterListAdapter<RajyaData, NetworkState>(
    RajyaDiffCallbacks.diffCallback, RetryItem(retryAction)
) {

    val spanCount: Int = 3

    override fun getViewType(position: Int): Int = VIEW_TYPE_RAJYA

    /**
     * The item is read again with getItem(position) rather than taken from dataItem. Any message
     * other than NoOpCallback throws NoWhenBranchMatchedException.
     */
    override fun <R> handleMessage(position: Int, dataItem: RajyaData, message: AdapterMessage<R>): R {
        when (message) {
            is RajyaViewHolder.NoOpCallback -> {
                // -1 is RecyclerView's NO_POSITION, so a message for an unbound row changes
                // nothing.
                if (position != -1) {
                    getItem(position).let { rajya ->
                        rajya.selected = !rajya.selected
                        // The selection flag is changed in place on the current item, so this
                        // notify is needed for the row to show the new state.
                        notifyItemChanged(position)
                        onSelected.invoke(position, rajya)
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        @Suppress("UNCHECKED_CAST")
        return Unit as R
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        // Only VIEW_TYPE_RAJYA is produced by getViewType; any other type throws
        // IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_RAJYA -> RajyaViewHolder(
                RajyaItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ), messageCallback
            )
            else -> throw IllegalArgumentException()
        }
    }

    companion object {
        private const val VIEW_TYPE_RAJYA = 1
    }
}
