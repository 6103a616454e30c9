/*
 * Reports three events for the contact sync permission pop-up: shown, dismissed and CTA clicked. A
 * fixed core property map is built once from the ScreenInfo at construction. Each public method
 * appends its own title, and for clicks the CTA, then sends the result through the private track
 * helper. That helper always uses the single options instance.
 */
package com.valbeto.libraries.newscommonmodels.telemetry

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class ContactPermissionDialogTelemetry(screenInfo: ScreenInfo) {
    private val trackingOptions: TrackingOptions =
        TrackingOptions(true, true, false)

    /**
     * The current screen is read once, when the object is constructed. Each event reuses these
     * four entries unchanged.
     */
    private val promptCorePropertyMap: Map<String, String> = mapOf(
        "Source" to screenInfo.current,
        "Prompt Type" to "Pop-Up",
        "Prompt Category" to "Contact Sync Permission",
        "Prompt Position" to "Middle",
    )

    /**
     * Unlike the sibling telemetry classes, this helper has no options parameter. Every event from
     * this class therefore goes out with the fixed options.
     */
    private fun track(
        event: String,
        eventProps: Map<String, Any?>,
        userProps: Map<String, Any?>? = null,
        commonProps: Map<String, Any?>? = null,
        accumulatingDoubleProps: Map<String, Int>? = null,
    ) {
        TrackingFacade.trackProperties(
            event,
            eventProps,
            mixpanelCounts = accumulatingDoubleProps,
            trackRequestOption = trackingOptions
        )
    }

    fun trackPromptCTAClicked(promptTitle: String?, cta: String?) {
        // Map plus keeps the right-hand value on a duplicate key. Null title or CTA values are
        // still sent, as null entries.
        val properties = promptCorePropertyMap + mapOf(
            "Prompt Title" to promptTitle,
            "CTA" to cta
        )

        track("In-App Prompt Clicked", properties)
    }

    fun trackPromptDismissed(promptTitle: String?) {
        val properties = promptCorePropertyMap + mapOf("Prompt Title" to promptTitle)

        track("In-App Prompt Dismissed", properties)
    }

    fun trackPromptShown(promptTitle: String?) {
        val properties = promptCorePropertyMap + mapOf("Prompt Title" to promptTitle)

        track("In-App Prompt Shown", properties)
    }
}
