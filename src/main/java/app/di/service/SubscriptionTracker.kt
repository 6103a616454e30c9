/*
 * Instance methods read screen names from the injected ScreenInfo, usually the previous screen as
 * "Source". Each one passes a fixed event name and a property map to TrackingFacade.trackEvent.
 * The companion functions use no screen at all. They push meter and subscription-plan properties
 * through TrackingFacade.track and leave out any null argument.
 */
package app.di.service

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

/**
 * Sends the analytics events of the subscription and meter screens.
 */
class SubscriptionTracker(
    val screenInfo: ScreenInfo
) {
    var isInAppPromptShownTracked = false
    val trackingOptions = TrackingOptions(
        firebase = true,
        comscore = false,
        mixpanel = true,
        branch = false,
        cleverTap = false
    )

    /**
     * This only builds a map and sends nothing. Unlike the event methods, it reports the current
     * screen as Source. Type, category and position are fixed, so only the title varies.
     */
    fun getBannerPromptParams(title: String): Map<String, String?> = mapOf(
        "Source" to screenInfo.current,
        "Prompt Type" to "Banner",
        "Prompt Title" to title,
        "Prompt Category" to "e-Paper Subscription",
        "Prompt Position" to "Top"
    )

    /**
     * Any value other than 1, including 0 or a negative number, is reported as "Trial".
     */
    fun trackIntroOptionSelected(type: Int) {
        val option = if (type == 1) "Pay Now" else "Trial"
        // TrackingOptions(cleverTap = true) keeps the other defaults. The event therefore goes to
        // Firebase, Mixpanel and CleverTap, but not to Comscore or Branch.
        TrackingFacade.trackEvent(
            eventName = "Subscription Intro Option Selected",
            propertyMap = mapOf(
                "Source" to screenInfo.previous,
                "Option" to option
            ),
            trackRequestOption = TrackingOptions(cleverTap = true)
        )
    }

    fun trackIntroScreenOpened() {
        TrackingFacade.trackEvent(
            eventName = "Subscription Intro Screen Opened",
            propertyMap = mapOf(
                "Source" to screenInfo.previous
            ),
            trackRequestOption = TrackingOptions(cleverTap = true)
        )
    }

    /**
     * A null expiry date is still sent, as a null value under its key. Setting branch = true adds
     * Branch as a fourth receiver.
     */
    fun trackTrialStarted(trialExpiryDate: String?) {
        TrackingFacade.trackEvent(
            eventName = "Subscription Trial Started",
            propertyMap = mapOf(
                "Source" to screenInfo.previous,
                "Trial Expiry Date" to trialExpiryDate
            ),
            trackRequestOption = TrackingOptions(branch = true, cleverTap = true)
        )
    }

    fun trackFaqOpened() {
        TrackingFacade.trackEvent(
            eventName = "Subscription FAQ Opened",
            propertyMap = mapOf(
                "Source" to screenInfo.previous
            ),
            trackRequestOption = TrackingOptions(cleverTap = true)
        )
    }

    /**
     * lockType is required here but nullable in trackLockedVideoOpened. The other fields are sent
     * as null when absent.
     */
    fun trackLockedVideoCtaClicked(
        contentId: String?,
        contentType: String?,
        publishedDateTime: String?,
        videoLength: Long?,
        lockType: String,
        cta: String?
    ) {
        TrackingFacade.trackEvent(
            eventName = "Locked Video Paywall CTA Clicked",
            propertyMap = mapOf(
                "Source" to screenInfo.previous,
                "Content ID" to contentId,
                "Content Type" to contentType,
                "Published Datetime" to publishedDateTime,
                "Video Length" to videoLength,
                "Lock Type" to lockType,
                "CTA" to cta,
            ),
            trackRequestOption = TrackingOptions(cleverTap = true)
        )
    }

    fun trackLockedVideoOpened(
        contentId: String?,
        contentType: String?,
        publishedDateTime: String?,
        videoLength: Long?,
        lockType: String?,
    ) {
        TrackingFacade.trackEvent(
            eventName = "Locked Video Paywall Opened",
            propertyMap = mapOf(
                "Source" to screenInfo.previous,
                "Content ID" to contentId,
                "Content Type" to contentType,
                "Published Datetime" to publishedDateTime,
                "Video Length" to videoLength,
                "Lock Type" to lockType
            ),
            trackRequestOption = TrackingOptions(cleverTap = true)
        )
    }

    /**
     * This event and trackMeterNudgeShown share the same three prompt properties; only this one
     * adds the CTA.
     */
    fun trackMeterNudgeInteracted(
        promptTitle: String?,
        contentType: String?,
        contentId: String?,
        cta: String?
    ) {
        TrackingFacade.trackEvent(
            eventName = "Subscription Meter Nudge Interacted",
            propertyMap = mapOf(
                "Source" to screenInfo.previous,
                "Prompt Title" to promptTitle,
                "Content Type" to contentType,
                "Content ID" to contentId,
                "CTA" to cta,
            ),
            trackRequestOption = TrackingOptions(cleverTap = true)
        )
    }

    fun trackMeterNudgeShown(
        promptTitle: String?,
        contentType: String?,
        contentId: String?
    ) {
        TrackingFacade.trackEvent(
            eventName = "Subscription Meter Nudge Shown",
            propertyMap = mapOf(
                "Source" to screenInfo.previous,
                "Prompt Title" to promptTitle,
                "Content Type" to contentType,
                "Content ID" to contentId,
            ),
            trackRequestOption = TrackingOptions(cleverTap = true)
        )
    }

    fun trackTermsOpened() {
        TrackingFacade.trackEvent(
            eventName = "Subscription T&C Opened",
            propertyMap = mapOf(
                "Source" to screenInfo.previous
            ),
            trackRequestOption = TrackingOptions(cleverTap = true)
        )
    }

    /**
     * These run without an instance, so they send no Source property.
     */
    companion object {
        fun trackMeterInfo(
            remainingMeterCount: Int?,
            totalMeterCount: Int?,
            meterEndDate: String?
        ) {
            // Map values are non-null Any, so each null argument is left out rather than stored.
            // LinkedHashMap keeps insertion order: with all three arguments present, the order is
            // end date, remaining, total.
            val propertyMap = LinkedHashMap<String, Any>()
            meterEndDate?.let { propertyMap["Meter End Date"] = it }
            remainingMeterCount?.let { propertyMap["Remaining Meter Count"] = it }
            totalMeterCount?.let { propertyMap["Total Meter Count"] = it }

            // The same map fills the Mixpanel and Branch slots, while the Firebase and Comscore
            // maps stay null by default. The options enable Firebase, Mixpanel and CleverTap;
            // branch stays false.
            TrackingFacade.track(
                mixpanelPropertyMap = propertyMap,
                branchPropertyMap = propertyMap,
                trackRequestOption = TrackingOptions(
                    firebase = true,
                    mixpanel = true,
                    cleverTap = true
                )
            )
        }

        fun trackSubscriptionPlan(
            subscriptionPlanType: String?,
            subscriptionEndDate: String?
        ) {

            val propertyMap = LinkedHashMap<String, Any>()
            subscriptionPlanType?.let { propertyMap["Subscription Plan Type"] = it }
            subscriptionEndDate?.let { propertyMap["Subscription End Date"] = it }
            // This follows the same pattern as trackMeterInfo, except that branch = true also
            // enables Branch.
            TrackingFacade.track(
                mixpanelPropertyMap = propertyMap,
                branchPropertyMap = propertyMap,
                trackRequestOption = TrackingOptions(
                    firebase = true,
                    mixpanel = true,
                    branch = true,
                    cleverTap = true
                )
            )
        }
    }
}
