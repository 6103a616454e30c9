/*
 * The home screen's tech-log settings: its events (the Branch deferred open, the Google deferred
 * parameter) go to Firebase and comScore, not to Mixpanel, as the other tech logs do.
 */
package app.analytics3

import tracking.TrackingOptions

class HomeScreenTelemetry {
    val logConfig = TrackingOptions(
        comscore = true,
        firebase = true,
        mixpanel = false
    )
}
