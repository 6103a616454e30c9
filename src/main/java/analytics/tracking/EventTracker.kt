/*
 * Forwards each named event and its property maps to TrackingFacade on the default channel, always
 * with the same eventOptions.
 */
package analytics.tracking

import app.ui.base.ScreenInfo
import tracking.TrackingChannel
import tracking.TrackingFacade
import tracking.TrackingOptions

class EventTracker(private val screenInfo: ScreenInfo) {

    fun track(
        eventName: String,
        properties: Map<String, Any?>,
        systemProperties: Map<String, Any?>? = null,
    ) {
        TrackingFacade.trackEventWithParams(
            TrackingChannel.DEFAULT,
            eventName = eventName,
            eventParams = properties,
            systemProperties = systemProperties,
            trackingOptions = eventOptions,
        )
    }

    /**
     * Built once per tracker, with server and Fb tracking on and trackScreenOnly false, which sets
     * these calls apart from ScreenEventTracker's.
     */
    private val eventOptions = TrackingOptions(
        trackFbEvent = true,
        trackEventsToServer = true,
        recordScreenName = false,
        trackScreenOnly = false,
    )
}
