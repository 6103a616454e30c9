/*
 * Shows ralmeto entries in a list adapter built on FooterListAdapter, which receives the diff
 * callback and a RetryItem wrapping messageSource. Every row is inflated from RalmetoItemBinding
 * into a RalmetoViewHolder. A tap on a row goes through clickAction, which passes the position
 * and that row's entity to itemSource.
 */
package app.ralmeto.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.network.result.NetworkState
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity
import ralmeto.ui.RalmetoItemBinding
import ralmeto.ui2.RalmetoViewHolder

class RalmetoListAdapter(
    itemSource: RalmetoItemSource,
    messageSource: RalmetoMessageSource,
) : FooterListAdapter<RalmetoInfoEntity, NetworkState>(
    RalmetoDiffCallbacks.itemCallback,
    RetryItem(messageSource)
) {

    private val clickAction = { position: Int ->
        if (position != RecyclerView.NO_POSITION) {
            itemSource(position, requireNotNull(getItem(position)))
        }
    }

    override fun getViewType(position: Int): Int = 1000

    override fun onCreateVH(
        parent: ViewGroup,
        viewType: Int,
        messageCallback: MessageCallback
    ): MessageViewHolder<*> {
        val inflate = RalmetoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RalmetoViewHolder(inflate, clickAction)
    }

}
