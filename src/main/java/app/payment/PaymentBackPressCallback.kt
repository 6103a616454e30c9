/*
 * Sends system back presses to the payment status fragment's closeScreen instead of the default
 * back navigation.
 */
package app.payment

import androidx.activity.OnBackPressedCallback
import com.valbeto.features.subscription.ui.payment.PaymentStatusFragment

class PaymentBackPressCallback(private val fragment: PaymentStatusFragment) :
    OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.closeScreen()
    }
}
