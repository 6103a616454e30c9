/*
 * Models subscription-expiry screen state as idle, an error carrying its throwable and message, or
 * loaded SubscriptionExpireData ready to show.
 */
package app.di

import subscription2.SubscriptionExpireData

sealed class SubscriptionExpireState {
    object SubscriptionExpireIdle: SubscriptionExpireState()
    data class SubscriptionExpireError(val throwable: Throwable, val message: String): SubscriptionExpireState()
    data class SubscriptionExpireData(val data: subscription2.SubscriptionExpireData): SubscriptionExpireState()
}
