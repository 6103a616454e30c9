package subscription.cancel

import com.valbeto.features.subscription.data.dataSource.remote.CancelSubscriptionData

/**
 * Represents the different states of cancellation consent data loading.
 */
sealed class CancelSubscriptionConsentState {
    /**
     * Represents the loading state while consent data is being fetched.
     */
    object Loading : CancelSubscriptionConsentState()
    
    /**
     * Represents a successful consent data fetch operation.
     *
     * @property cancelSubscriptionData The consent data retrieved from the server.
     */
    data class ConsentData(val cancelSubscriptionData: CancelSubscriptionData) : CancelSubscriptionConsentState()
    
    /**
     * Represents an error that occurred during consent data fetch.
     *
     * @property errorCode The HTTP error code if available, null otherwise.
     * @property message Descriptive error message for display to the user.
     */
    data class ConsentError(val errorCode: Int?, val message: String) : CancelSubscriptionConsentState()
}
