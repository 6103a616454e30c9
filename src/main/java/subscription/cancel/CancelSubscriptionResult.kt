package subscription.cancel

import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscription

/**
 * Represents the result of a subscription cancellation operation.
 */
sealed class CancelSubscriptionResult {
    /**
     * Represents the state while the cancellation operation is in progress.
     */
    object Idle : CancelSubscriptionResult()
    
    /**
     * Represents a successful cancellation operation with the result data.
     *
     * @property data The cancellation result from the server.
     */
    data class Success(val data: CancelSubscription) : CancelSubscriptionResult()
    
    /**
     * Represents an error that occurred during cancellation.
     *
     * @property errorCode The HTTP error code if available, null otherwise.
     * @property message Descriptive error message for display to the user.
     */
    data class Error(val errorCode: Int?, val message: String) : CancelSubscriptionResult()
}
