/*
 * Supplies the DiffUtil callback for the orders list: rows with the same order id are the same
 * item, and they are redrawn when the orders compare unequal.
 */
package app.orders.ui

import androidx.recyclerview.widget.DiffUtil
import subscription.payment.OrderData

object OrderDiffCallbacks {

    val orderDiffCallback = object : DiffUtil.ItemCallback<OrderData>() {
        override fun areItemsTheSame(oldItem: OrderData, newItem: OrderData): Boolean {
            return oldItem.orderId == newItem.orderId
        }

        override fun areContentsTheSame(oldItem: OrderData, newItem: OrderData): Boolean {
            return oldItem == newItem
        }
    }
}
