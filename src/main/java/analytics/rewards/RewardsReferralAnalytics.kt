/*
 * Builds prompt parameters and sends rewards-referral events through TrackingFacade. Most events
 * are tagged with the previous screen and section from the ScreenInfo given at construction.
 */
package analytics.rewards

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class RewardsReferralAnalytics(
    private val screenInfo: ScreenInfo,
) {

    /**
     * Turns Comscore and Firebase on and Mixpanel off, and is used by the rejected and tech-log
     * events but not the awarded one.
     */
    val eventConfig = TrackingOptions(
        comscore = true,
        firebase = true,
        mixpanel = false,
    )

    var enabled = false

    /**
     * Returns the map without sending anything, and only the source fields and prompt title vary.
     */
    fun promptParams(promptTitle: String) = mapOf(
        "Source" to screenInfo.previous,
        "Source Section" to screenInfo.section,
        "Prompt Type" to "Pop-Up",
        "Prompt Title" to promptTitle,
        "Prompt Category" to "Rewards Referral Invitee",
        "Prompt Position" to "Bottom",
    )

    /**
     * Uses its own TrackingOptions with only branchEnabled set, so every other flag keeps the
     * TrackingOptions default rather than the eventConfig value.
     */
    fun trackScratchcardAwarded(rewardType: String?) = TrackingFacade.trackEvent(
        eventName = "Rewards Referral Scratchcard Awarded",
        propertyMap = mapOf(
            "Source" to screenInfo.previous,
            "Source Section" to screenInfo.section,
            "Reward Type" to rewardType,
        ),
        trackRequestOption = TrackingOptions(
            branch = true,
        ),
    )

    /**
     * Status stays an Int in the map, next to the string values.
     */
    fun trackScratchcardRejected(status: Int, error: String?, rewardType: String?) =
        TrackingFacade.trackEvent(
            eventName = "Rewards Referral Scratchcard Rejected",
            propertyMap = mapOf(
                "Source" to screenInfo.previous,
                "Source Section" to screenInfo.section,
                "Reward Type" to rewardType,
                "Status" to status,
                "Error" to error,
            ),
            trackRequestOption = eventConfig,
        )

    /**
     * Sends the caller's map unchanged as a Tech Log event, with no Source fields added.
     */
    fun trackTechLog(params: Map<String, Any>) {
        TrackingFacade.trackEvent(
            eventName = "Tech Log",
            propertyMap = params,
            trackRequestOption = eventConfig,
        )
    }

}
