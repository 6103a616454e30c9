/*
 * Holds lazily created fused-location and settings clients for a context, plus the cancelMessage
 * that SettingsFailureListener puts into its NetworkStatusException.
 */
package app.geolocation

import android.content.Context
import com.google.android.gms.location.LocationServices

class FusedLocationRepository(
    private val context: Context
) : LocationResult2 {

    private val fusedLocationClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }
    private val settingsClient by lazy {
        LocationServices.getSettingsClient(context)
    }
    internal val cancelMessage: String = "Task was cancelled"
    val settings get() = settingsClient
    val locationProvider get() = fusedLocationClient

}
