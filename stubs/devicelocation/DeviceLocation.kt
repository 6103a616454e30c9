/*
 * Stand-in for the device's fused location provider where Google Play services is absent (as on
 * Robolectric, this project's host), so that the GPS flow runs on what the platform's
 * LocationManager knows: the location a test or the launcher sets. With Play services present the
 * real clients are used unchanged. The settings check passes while location is on and fails
 * without a resolution while it is off; the current location is the platform's latest known fix.
 */
package devicelocation

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsResult
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object DeviceLocation {
    fun fusedLocationClient(context: Context): FusedLocationProviderClient =
        if (hasPlayServices(context)) LocationServices.getFusedLocationProviderClient(context)
        else PlatformFusedLocationClient(context, LocationServices.getFusedLocationProviderClient(context))

    fun settingsClient(context: Context): SettingsClient =
        if (hasPlayServices(context)) LocationServices.getSettingsClient(context)
        else PlatformSettingsClient(context, LocationServices.getSettingsClient(context))

    private fun hasPlayServices(context: Context) =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    private fun locationManager(context: Context) = context.getSystemService(LocationManager::class.java)

    private class PlatformFusedLocationClient(
        private val context: Context,
        fused: FusedLocationProviderClient,
    ) : FusedLocationProviderClient by fused {
        override fun getCurrentLocation(priority: Int, token: CancellationToken?): Task<Location> {
            val manager = locationManager(context)
            @Suppress("MissingPermission")
            val latest = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            return Tasks.forResult(latest)
        }
    }

    private class PlatformSettingsClient(
        private val context: Context,
        settings: SettingsClient,
    ) : SettingsClient by settings {
        override fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> =
            if (LocationManagerCompat.isLocationEnabled(locationManager(context))) {
                Tasks.forResult(LocationSettingsResponse(LocationSettingsResult(Status.RESULT_SUCCESS, null)))
            } else {
                Tasks.forException(ApiException(Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE)))
            }
    }
}
