/*
 * Sends named events with their parameters through TrackingApi, every call reusing the same fixed
 * options held in eventConfig. As the network graph's analytics sink it takes trackEvent the same way.
 */
package analytics

import tracking.TrackingFacade
import tracking.TrackingOptions

class AnalyticsTracker : app.tracking2.AnalyticsTracker {

    val eventConfig = TrackingOptions(false, true, false, false)

    fun sendEvent(eventName: String, params: Map<String, Any?>) {
        TrackingFacade.trackEvent(
            eventName = eventName,
            propertyMap = params,
            trackRequestOption = eventConfig,
        )
    }

    override fun trackEvent(eventName: String, eventProperties: Map<String, Any?>) = sendEvent(eventName, eventProperties)
}
