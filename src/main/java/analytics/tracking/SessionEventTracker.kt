/*
 * Forwards each named event, its properties and the optional system properties to TrackingFacade;
 * the call and its fixed options match EventTracker's exactly.
 */
package analytics.tracking

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class SessionEventTracker(val screenInfo: ScreenInfo) {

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
     * Initialized when the instance is constructed, so it is already set whenever track runs, even
     * though it is declared after track.
     */
    private val eventOptions =
        TrackingOptions(
            firebase = true,
            comscore = true,
            mixpanel = false,
            branch = false,
        )
}
