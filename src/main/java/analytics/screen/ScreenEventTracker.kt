/*
 * Reports a screen as an event through TrackingFacade on the default channel, with the screen name
 * as the event name and its properties as the event parameters.
 */
package analytics.screen

import app.ui.base.ScreenInfo
import tracking.TrackingChannel
import tracking.TrackingFacade
import tracking.TrackingOptions

class ScreenEventTracker(val screenInfo: ScreenInfo) {

    fun trackScreen(screenName: String, screenProperties: Map<String, Any?>, systemProps: Map<String, Any?>? = null) {
        TrackingFacade.trackEventWithParams(
            TrackingChannel.DEFAULT,
            eventName = screenName,
            eventParams = screenProperties,
            systemProperties = systemProps,
            trackingOptions = eventOptions,
        )
    }

    /**
     * Differs from the plain event trackers' options only in trackScreenOnly being true.
     */
    private val eventOptions = TrackingOptions(
        trackFbEvent = true,
        trackEventsToServer = true,
        recordScreenName = false,
        trackScreenOnly = true,
    )
}
