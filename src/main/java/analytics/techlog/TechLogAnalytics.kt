/*
 * Sends a caller-built parameter map unchanged as a Tech Log event through TrackingFacade, with
 * Comscore and Firebase on and Mixpanel off.
 */
package analytics.techlog

import tracking.TrackingFacade
import tracking.TrackingOptions

class TechLogAnalytics {
    private val eventConfig = TrackingOptions(
        comscoreEnabled = true,
        firebaseEnabled = true,
        mixpanelEnabled = false,
    )

    fun trackTechLog(params: Map<String, Any>) {
        TrackingFacade.trackEventWithParams(
            name = "Tech Log",
            mParams = params,
            options = eventConfig,
        )
    }

}
