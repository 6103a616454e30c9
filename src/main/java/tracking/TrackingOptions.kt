/*
 * Per-event switches choosing the analytics backends; the defaults send to Firebase and Mixpanel.
 */
package tracking

data class TrackingOptions(
    val firebase: Boolean = true,
    val comscore: Boolean = false,
    val mixpanel: Boolean = true,
    val branch: Boolean = false,
    val cleverTap: Boolean = false
)
