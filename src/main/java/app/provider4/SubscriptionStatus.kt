/*
 * Subscription fetch states: Idle while loading, the fetched data, or an error with an optional
 * HTTP code and a message.
 */
package app.provider4

import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData

sealed class SubscriptionStatus {
    object Idle : SubscriptionStatus()
    data class SubscriptionStatusData(val subscriptionData: SubscriptionData) : SubscriptionStatus()
    data class SubscriptionStatusError(val errorCode: Int?, val message: String) : SubscriptionStatus()
}
