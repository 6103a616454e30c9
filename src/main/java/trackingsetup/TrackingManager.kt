/*
 * Holds the TrackingTrigger that the application sets up at start: it receives the SDK handles and
 * is registered for the activity and process callbacks.
 */
package trackingsetup

import com.valbeto.tracking.TrackingTrigger

object TrackingManager {
    @JvmStatic
    val trackingTrigger = TrackingTrigger()
}
