/*
 * Reports a screen as an event through TrackingFacade, with the screen name
 * as the event name and its properties as the event parameters.
 */
package analytics.screen

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class ScreenEventTracker(val screenInfo: ScreenInfo) {

    fun trackScreen(screenName: String, screenProperties: Map<String, Any?>, systemProps: Map<String, Any?>? = null) {
        TrackingFacade.trackProperties(
            eventName = screenName,
            propertyMap = screenProperties,
            comscoreProperties = systemProps,
            trackRequestOption = eventOptions,
        )
    }

    /**
     * Differs from the plain event trackers' options only in branch being true.
     */
    private val eventOptions = TrackingOptions(
        firebase = true,
        comscore = true,
        mixpanel = false,
        branch = true,
    )
}
