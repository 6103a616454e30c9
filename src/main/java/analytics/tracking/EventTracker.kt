/*
 * Forwards each named event and its property maps to TrackingFacade, always
 * with the same eventOptions.
 */
package analytics.tracking

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class EventTracker(private val screenInfo: ScreenInfo) {

    fun track(
        eventName: String,
        properties: Map<String, Any?>,
        systemProperties: Map<String, Any?>? = null,
    ) {
        TrackingFacade.trackProperties(
            eventName = eventName,
            propertyMap = properties,
            comscoreProperties = systemProperties,
            trackRequestOption = eventOptions,
        )
    }

    /**
     * Built once per tracker, with Firebase and Comscore on and branch false, which sets
     * these calls apart from ScreenEventTracker's.
     */
    private val eventOptions = TrackingOptions(
        firebase = true,
        comscore = true,
        mixpanel = false,
        branch = false,
    )
}
