/*
 * Publishes the deep link for cancelling a subscription on the view model's navigation stream.
 */
package app.provider4

import event.Event
import app.network.result.Result
import app.support.DeepLinks as AppBridge
import com.valbeto.libraries.actions.data.CancelSubscriptionConsentDeepLinkData
import com.valbeto.libraries.actions.data.CancelSubscriptionSuccessDeepLinkData

class CancelSubscriptionJob(private val viewModel: SubscriptionStatusViewModel, private val subscriptionId: String) {
    suspend fun run() {
        // Only an explicit true for recurring payment leads to the consent screen. A false result
        // or a missing value goes straight to the success screen. Both deep links carry the same
        // subscription id.
        val action =
            if ((viewModel.isRecurringPaymentUseCase(Unit) as? Result.Success)?.data == true){
                AppBridge.toDeepLinkAction(CancelSubscriptionConsentDeepLinkData(subscriptionId))
            } else {
                AppBridge.toDeepLinkAction(CancelSubscriptionSuccessDeepLinkData(subscriptionId))
            }

        viewModel.mutableNavigation.value = Event(action)
    }
}
