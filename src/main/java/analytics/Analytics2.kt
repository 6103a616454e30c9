/*
 * The e-paper and magazine screens' tracking: the options their events go with, a screen view of an
 * e-paper (type 1) or magazine (type 2) screen, and an error a screen met, sent through the app's
 * TrackingFacade.
 */
package analytics

import tracking.TrackingFacade
import tracking.TrackingOptions

object Analytics2 {
    @JvmField
    val trackingOptions = TrackingOptions(firebase = true, mixpanel = true)

    val tracker: TrackingFacade get() = TrackingFacade

    fun trackScreen(type: Int, screenName: String) {
        TrackingFacade.trackEvent(
            "Screen View",
            mapOf("Screen Name" to screenName, "Content Type" to if (type == 2) "Magazine" else "e-Paper"),
            trackingOptions,
        )
    }

    fun trackError(screenName: String, message: String?) {
        TrackingFacade.trackEvent("Error", mapOf("Screen Name" to screenName, "Error Message" to message), trackingOptions)
    }
}
