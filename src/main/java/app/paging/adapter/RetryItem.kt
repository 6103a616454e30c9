/*
 * Network-state footer, hidden while idle, whose holder keeps the layout's own size instead of
 * being stretched.
 */
package app.paging.adapter

import android.view.ViewGroup
import app.network.result.NetworkState

class RetryItem(private val retryCallback: () -> Unit) : BaseFooter<NetworkState>(NetworkState.IdleNetworkState) {

    override val viewType: Int
        get() = -1

    override val isVisible: Boolean
        get() = value != NetworkState.IdleNetworkState

    override fun createViewHolder(parent: ViewGroup): MessageViewHolder<NetworkState> {
        return NetworkStateViewHolder.create(parent, retryCallback)
    }

}
