/*
 * Sends a Tech Log tracking event describing a received referral deep link: its path, its article
 * identifiers and whether it came from a notification.
 */
package app.analytics3

import tracking.TrackingFacade
import tracking.TrackingOptions

/**
 * Handles branch.refer (referral deep link) analytics events.
 * Logs tech log events for referral URL tracking.
 */
class BranchReferAnalytics {
    /**
     * Routes events to comScore and Firebase but not to Mixpanel.
     */
    val logConfig = TrackingOptions(
        comscore = true,
        firebase = true,
        mixpanel = false
    )

    /**
     * Logs the branch refer URL received event as a tech log.
     */
    fun logBranchReferUrl(
        path: String?,
        artUdid: String?,
        artId: String?,
        fromNotification: Boolean
    ) {
        // Null path or identifiers go into the map as they are. The property slots are positional,
        // so swapping them changes what each reported property means.
        val params = mapOf(
            "Tech Event Name" to "branchReferUrlReceivedEvent",
            "Tech Property 1" to fromNotification,
            "Tech Property 2" to path,
            "Tech Property 3" to artUdid,
            "Tech Property 4" to artId
        )
        TrackingFacade.trackEvent(
            "Tech Log",
            params,
            logConfig
        )
    }
}
