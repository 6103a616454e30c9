/*
 * The payment status screen's action button after a failed or pending payment: it logs the option
 * picked (as a pending or an error option) and leaves the screen as its close does.
 */
package payment

import android.view.View
import com.valbeto.features.subscription.data.repository.CtaData
import com.valbeto.features.subscription.ui.payment.PaymentStatusFragment

class TryAgainClickListener(
    private val fragment: PaymentStatusFragment,
    private val isPending: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val option = (view.tag as? CtaData)?.text.orEmpty()
        if (isPending) fragment.viewModel.onPendingOptionSelected(option) else fragment.viewModel.onErrorOptionSelected(option)
        fragment.closeScreen()
    }
}
