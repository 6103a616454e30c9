/*
 * Sends a caller-built parameter map unchanged as a Tech Log event through TrackingFacade, with
 * Comscore and Firebase on and Mixpanel off.
 */
package analytics.techlog

import tracking.TrackingFacade
import tracking.TrackingOptions

class TechLogAnalytics {
    private val eventConfig = TrackingOptions(
        comscore = true,
        firebase = true,
        mixpanel = false,
    )

    fun trackTechLog(params: Map<String, Any>) {
        TrackingFacade.trackEvent(
            eventName = "Tech Log",
            propertyMap = params,
            trackRequestOption = eventConfig,
        )
    }

}
