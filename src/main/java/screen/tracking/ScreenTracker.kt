/*
 * Sends a screen-shown event through TrackingApi and TrackingFacade, passing the caller's screen
 * name and parameters unchanged with one fixed option set.
 */
package screen.tracking

import app.ui.base.ScreenInfo
import tracking.TrackingApi
import tracking.TrackingFacade
import tracking.TrackingOptions
import tracking.trackEventWithParams

class ScreenTracker(
    val screenInfo: ScreenInfo
) {

    fun trackEvent(
        screenName: String,
        eventParams: Map<String, Any?>?
    ) {
        TrackingFacade.trackEventWithParams(
            screenName,
            eventParams,
            options = eventOptions
        )
    }

    /**
     * Built once at construction and shared by every call: Firebase and comScore on, Branch off.
     */
    private val eventOptions = TrackingOptions(
        firebase = true,
        comscore = true,
        branch = false
    )

}
