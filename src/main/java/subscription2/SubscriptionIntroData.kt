package subscription2

/**
 * Data class representing subscription information
 */
data class SubscriptionIntroData(
    val header: String?,
    val trialText: String?,
    val premiumText: String?,
    val isSubscriptionActive: Boolean
)
