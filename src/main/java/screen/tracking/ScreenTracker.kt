/*
 * Sends a screen-shown event through TrackingApi and TrackingFacade, passing the caller's screen
 * name and parameters unchanged with one fixed option set.
 */
package screen.tracking

import app.ui.base.ScreenInfo
import tracking.TrackingApi
import tracking.TrackingFacade
import tracking.TrackingOptions

internal class ScreenTracker(
    private val screenInfo: ScreenInfo
) {

    fun trackScreenShown(
        screenName: String,
        eventParams: Map<String, Any?>?
    ) {
        TrackingApi.trackEventWithParams(
            TrackingFacade,
            screenName,
            eventParams,
            options = eventOptions
        )
    }

    /**
     * Built once at construction and shared by every call: Firebase and comScore on, Branch off.
     */
    private val eventOptions = TrackingOptions(
        firebaseEnabled = true,
        comscoreEnabled = true,
        branchEnabled = false
    )

}
