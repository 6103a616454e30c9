/*
 * Holds one subscription order's fields as strings; only amount may be null.
 */
package subscription.payment

data class OrderData(
  val subscriptionType: String,
  val orderId: String,
  val status: String,
  val amount: String?,
  val orderDate: String,
  val validity: String,
)
