/*
 * Sends named events with their parameters through TrackingFacade, and every call uses the same
 * fixed option set held in config.
 */
package analytics

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class EventLogger(
    val analyticsClient: ScreenInfo,
) {
    /**
     * Firebase and comScore tracking are on and Mixpanel is off for every event this logger sends.
     */
    private val config = TrackingOptions(
        firebase = true,
        comscore = true,
        mixpanel = false
    )


    companion object {
        // Declared as an extension on EventLogger so the companion function can read the
        // instance's private config.
        fun EventLogger.logEvent(eventName: String, eventParams: Map<String, Any?>) {
            TrackingFacade.trackEvent(
                eventName,
                eventParams,
                config
            )
        }
    }

}
