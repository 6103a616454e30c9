/*
 * Forwards meter nudge telemetry from the dialog to the injected SubscriptionTracker, renaming the
 * dialog's fields to the tracker's parameters.
 */
package com.valbeto.features.newsfeed.detail.ui.paywall

import androidx.lifecycle.ViewModel
import app.di.service.SubscriptionTracker

class PaywallNudgeViewModel(
    private val subscriptionTelemetry: SubscriptionTracker,
) : ViewModel() {

    fun trackSubscriptionMeterNudgeInteracted(
        subHead: String?,
        contentType: String?,
        contentId: Long?,
        dismissText: String?
    ) {
        // The sub-head is sent as the paywall header and the dismiss text as the CTA text.
        // contentId goes through toString, so a null id arrives as the text "null".
        subscriptionTelemetry.trackMeterNudgeInteracted(
            promptTitle = subHead,
            contentType = contentType,
            contentId = contentId.toString(),
            cta = dismissText
        )
    }

    fun trackSubscriptionMeterNudgeShown(
        subHead: String?,
        contentType: String?,
        contentId: String?
    ) {
        subscriptionTelemetry.trackMeterNudgeShown(
            promptTitle = subHead,
            contentType = contentType,
            contentId = contentId
        )
    }
}
