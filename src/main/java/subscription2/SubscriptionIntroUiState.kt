package subscription2

/**
 * Data class representing the UI state for the Subscription intro page
 */
data class SubscriptionIntroUiState(
    val showLoading: Boolean,
    val showRetryLayout: Boolean,
    val showData: Boolean = false,
    val data: SubscriptionIntroData? = null
)
