/*
 * The payment status screen's need-help link: it logs the option picked, fetches the premium
 * member's feedback details and opens an email with them, where the device has an email app.
 */
package app.payment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import app.feedback2.FeedbackHelper
import com.bhaskar.divyamarathi.R
import com.valbeto.features.subscription.ui.payment.PaymentStatusFragment
import kotlinx.coroutines.launch

class ActionClickListener(
    private val fragment: PaymentStatusFragment,
    private val isPending: Boolean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        val option = (view as TextView).text.toString()
        if (isPending) viewModel.onPendingOptionSelected(option) else viewModel.onErrorOptionSelected(option)
        val context = fragment.requireContext()
        viewModel.viewModelScope.launch {
            PremiumFeedbackFetchJob(viewModel).fetch()
            viewModel.feedbackLiveData.value?.getContentIfNotHandled()?.let { body ->
                val intent = FeedbackHelper(context).createFeedbackIntent(R.string.feedback_premium_member, body, null)
                if (intent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }
}
