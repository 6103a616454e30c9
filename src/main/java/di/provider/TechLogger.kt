/*
 * Sends a given parameter map as a "Tech Log" event through TrackingFacade, using one fixed
 * TrackingOptions built once per instance.
 */
package di.provider

import tracking.TrackingFacade
import tracking.TrackingOptions

class TechLogger {
    fun logTechEvent(eventMap: Map<String, Any?>) {
        TrackingFacade.trackEventWithParams(
            eventName = "Tech Log",
            eventParams = eventMap,
            trackingOptions = trackingOptions
        )
    }

    val trackingOptions = TrackingOptions(firebase = true, mapps = true, false)
}
