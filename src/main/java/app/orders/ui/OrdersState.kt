/*
 * UI states of the orders screen: Idle while loading, then either the fetched orders or an error.
 */
package app.orders.ui

import subscription.payment.SubscriptionOrdersData

sealed class OrdersState {
    object Idle : OrdersState()
    data class OrderError(val throwable: Throwable, val message: String) : OrdersState()
    data class OrdersData(val subscriptionOrdersData: SubscriptionOrdersData) : OrdersState()
}
