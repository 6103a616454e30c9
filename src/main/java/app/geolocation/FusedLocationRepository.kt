/*
 * Holds lazily created fused-location and settings clients for a context, plus the cancelMessage
 * that SettingsFailureListener puts into its NetworkStatusException.
 */
package app.geolocation

import android.content.Context
import devicelocation.DeviceLocation

class FusedLocationRepository(
    private val context: Context
) : LocationResult2 {

    private val fusedLocationClient by lazy {
        DeviceLocation.fusedLocationClient(context)
    }
    private val settingsClient by lazy {
        DeviceLocation.settingsClient(context)
    }
    internal val cancelMessage: String = "Task was cancelled"
    val settings get() = settingsClient
    val locationProvider get() = fusedLocationClient

}
