/*
 * Holds nullable header and premium texts plus an active-subscription flag, compared by value.
 */
package subscription2

data class SubscriptionExpireData(
    val header: String?,
    val premiumText: String?,
    val isSubscriptionActive: Boolean
)
