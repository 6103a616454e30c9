/*
 * Wraps one list of OrderData as a single value for subscription orders.
 */
package subscription.payment

data class SubscriptionOrdersData(
    val orderData: List<OrderData>,
)
