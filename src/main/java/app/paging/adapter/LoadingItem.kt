/*
 * Footer showing network state that takes up space only when not idle; its holder is stretched to
 * match the parent in both dimensions.
 */
package app.paging.adapter

import android.view.ViewGroup
import app.network.result.NetworkState

class LoadingItem(private val retryCallback: () -> Unit) : BaseFooter<NetworkState>(NetworkState.IdleNetworkState) {

    override val viewType: Int
        get() = -1

    /**
     * It starts as IdleNetworkState, so it stays hidden until a different value is set.
     */
    override val isVisible: Boolean
        get() = value != NetworkState.IdleNetworkState

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<NetworkState> {
        return NetworkStateViewHolder.create(parent, retryCallback).apply {
            itemView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

}
