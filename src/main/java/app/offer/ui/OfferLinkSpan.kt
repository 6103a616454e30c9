/*
 * Clickable text span that, when tapped, posts a TermsAndCondition state holding the view model's
 * terms URL to paymentResult and records a terms-opened telemetry event; it draws the link
 * underlined in a theme colour.
 */
package app.offer.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import event.Event
import app.util.AppUtils
import com.bhaskar.divyamarathi.R
import com.valbeto.features.subscription.ui.offer.OfferFragment

class OfferLinkSpan(
    private val offerFragment: OfferFragment,
) : ClickableSpan() {
    override fun onClick(textView: View) {
        with(offerFragment.viewModel) {
            paymentResult.value =
                Event(
                    PaymentState.TermsAndCondition(
                        url = termsAndConditionURL,
                    ),
                )

            subscriptionTelemetry.trackTermsOpened()
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // The super call applies the default link colour and underline first, so the settings
        // below must follow it to take effect.
        super.updateDrawState(ds)
        ds.run {
            isUnderlineText = true
            // requireContext throws if the fragment is detached when the span is redrawn.
            color =
                AppUtils.resolveThemeColor(
                    attr = R.attr.colorOnPrimaryThree,
                    context = offerFragment.requireContext(),
                )
        }
    }
}
