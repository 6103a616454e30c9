/*
 * Clickable span for the GDPR consent text that links to the privacy policy. A tap posts an event
 * to the fragment's view model. The event holds a deeplink action built from the privacy policy
 * URL and the fragment's source argument. The span is drawn underlined in the theme's link colour.
 */
package app.gdprconsent

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import app.support.DeepLinks
import app.util.AppUtils
import com.valbeto.features.gdprconsent.ui.GdprConsentFragment
import com.valbeto.libraries.actions.data.WebFullDeepLinkData
import event.Event
import timber.log.Timber

class PrivacyClickableSpan(private val fragment: GdprConsentFragment): ClickableSpan() {
    override fun onClick(textView: View) {
        val viewModel = fragment.viewModel
        val source = fragment.args.source
        // Verbose log, only when a logger is installed
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "termsAndCondition " + viewModel.gdprPrivacyPolicyUrl)
        }
        // The span posts the action but does no navigation itself; observers of the view model's
        // LiveData act on it.
        viewModel._consentResult.value =
            Event(DeepLinks.toDeepLinkAction(WebFullDeepLinkData(viewModel.gdprPrivacyPolicyUrl, source)))
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = true
        // requireContext throws when the fragment is detached, so this needs an attached fragment.
        ds.color = AppUtils.getColorFromAttr(android.R.attr.textColorLink, fragment.requireContext())
    }
}
