/*
 * Sends "Tech Log" tracking events with caller-supplied properties through TrackingFacade.
 */
package app.singleton

import tracking.TrackingFacade
import tracking.TrackingOptions
import tracking.trackEventWithParams

class TechLogger {
    /**
     * These fixed options are shared by every call: Firebase and Comscore are enabled and Mixpanel
     * is disabled.
     */
    private val config = TrackingOptions(
        firebase = true,
        comscore = true,
        mixpanel = false
    )

    fun logTechEvent(
        props: Map<String, Any>,
    ) {
        TrackingFacade.trackEventWithParams(eventName = "Tech Log", props = props, options = config)
    }
}
