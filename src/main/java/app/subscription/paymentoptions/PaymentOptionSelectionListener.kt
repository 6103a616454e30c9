/*
 * Turns a tapped payment option into an order request on the payment options fragment's view
 * model. The view model's isOrderCreationInProgress flag gates the call. A tap that arrives while
 * an order is being created is only logged and does not start a second order.
 */
package app.subscription.paymentoptions

import android.util.Log
import com.valbeto.features.subscription.data.repository.PaymentMethodData
import com.valbeto.features.subscription.ui.paymentOptions.PaymentOptionsFragment
import timber.log.Timber

internal class PaymentOptionSelectionListener (
    private val fragment: PaymentOptionsFragment
) : PaymentOptionsAdapter.PaymentOptionListener{


    override fun onPaymentOptionSelected(dataItem: PaymentMethodData) {
        // Logging happens only when at least one logger is registered.
        if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "Payment option selected $dataItem")
        }
        if (!fragment.viewModel.isOrderCreationInProgress.get()) {
            // The method type and recurring choice come from the tapped item, and the content id
            // and source come from the fragment's deeplinkData.
            fragment.viewModel.createOrder(
                paymentMethod = dataItem.methodType,
                isAutoPayEnabled = dataItem.recurringEnabled,
                contentId = fragment.deeplinkData.contentId,
                source = fragment.deeplinkData.source
            )
        } else if (Timber.treeCount > 0) {
            Timber.log(Log.DEBUG, null as Throwable?, "Subs: Order creating Already in process")
        }
    }

    /**
     * The footer's RetryItem action therefore has no effect here.
     */
    override fun onDismiss() {
        //do nothing
    }
}
