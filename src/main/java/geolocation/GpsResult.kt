/*
 * Result of a failed settings check: fixable through a PendingIntent, or not.
 */
package geolocation

import android.app.PendingIntent

sealed class GpsResult {
    class Resolvable(val pendingIntent: PendingIntent) : GpsResult()
    class Unresolvable(val exception: Exception) : GpsResult()
}
