/*
 * Paged list adapter for orders built on FooterListAdapter: it compares items with the order diff
 * callback and shows a retry footer built from the given callback. Every order row is created as
 * an OrderViewHolder.
 */
package app.orders.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.network.result.NetworkState
import app.paging.adapter.FooterListAdapter
import app.paging.adapter.MessageCallback
import app.paging.adapter.MessageViewHolder
import app.paging.adapter.RetryItem
import subscription.payment.OrderData

class OrdersAdapter(onRetryClicker: () -> Unit) : FooterListAdapter<OrderData, NetworkState>(OrderDiffCallbacks.orderDiffCallback, RetryItem(onRetryClicker)) {

    override fun getViewType(viewType: Int): Int {
        // Every order item uses the same view type (1000)
        return 1000
    }

    override fun onCreateVH(parent: ViewGroup, viewType: Int, messageCallback: MessageCallback): MessageViewHolder<*> {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType and messageCallback are not used here.
        return OrderViewHolder.create(layoutInflater, parent)
    }
}
