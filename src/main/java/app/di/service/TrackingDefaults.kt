/*
 * Holds one TrackingOptions preset with Firebase and Mixpanel on and Comscore, Branch and
 * CleverTap off.
 */
package app.di.service

import tracking.TrackingOptions

class TrackingDefaults {
    val options = TrackingOptions(
        firebase = true,
        comscore = false,
        mixpanel = true,
        branch = false,
        cleverTap = false
    )
}
