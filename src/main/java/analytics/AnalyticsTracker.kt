/*
 * Sends named events with their parameters through TrackingApi, every call reusing the same fixed
 * options held in eventConfig.
 */
package analytics

import tracking.TrackingFacade
import tracking.TrackingOptions

class AnalyticsTracker {

    val eventConfig = TrackingOptions(false, true, false, false)

    fun sendEvent(eventName: String, params: Map<String, Any?>) {
        TrackingFacade.trackEvent(
            eventName = eventName,
            propertyMap = params,
            trackRequestOption = eventConfig,
        )
    }
}
