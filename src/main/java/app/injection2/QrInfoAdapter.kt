/*
 * Shows QR info steps in a paging list with a footer. The footer's retry goes through RetryItem
 * and QrInfoClickAction to the given listener. Rows are diffed with QrInfoDiff, all share one view
 * type, and each is built and filled by QrInfoViewHolder.
 */
package app.injection2

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.network.result.NetworkState
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import com.valbeto.features.beldanor.ui.QrInfo

class QrInfoAdapter(retryListener: QrInfoRetryListener) :
    FooterListAdapter<QrInfo, NetworkState>(
        diffCallback = QrInfoDiff.itemCallback,
        baseRecyclerViewFooter = RetryItem(QrInfoClickAction(retryListener)),
    ) {
    fun interface RetryListener {
        fun onRetry()
    }

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback,
    ): MessageViewHolder<*> {
        // Only ITEM_VIEW_TYPE is handled, so any other view type reaching here throws.
        when (viewType) {
            ITEM_VIEW_TYPE -> {
                return QrInfoViewHolder.create(parent, messageCallback)
            }

            else -> throw IllegalArgumentException("unknown view type")
        }
    }

    override fun onBindVH(
        holder: MessageViewHolder<Any>,
        position: Int,
    ) {
        // A missing item fails fast with an exception instead of leaving a row half-bound.
        val currentItem =
            requireNotNull(getItem(position)) { "Required value was null." }

        when (holder) {
            is QrInfoViewHolder -> {
                // The last step has no arrow to a next step
                val isVisible = position != -1 && position == itemCount - 1
                holder.bind(currentItem)
                // With itemCount 4, position 3 hides the arrow and positions 0 to 2 show it. This
                // is set on every bind because a recycled row keeps the visibility from its last
                // bind.
                holder.binding.imageNextStep.isVisible = !isVisible
            }

            else -> holder.bind(currentItem)
        }
    }

    /**
     * Every position uses one view type, which is why onCreateVH needs only one branch.
     */
    override fun getViewType(position: Int): Int = ITEM_VIEW_TYPE

    companion object {
        private const val ITEM_VIEW_TYPE = 1
    }
}
