/*
 * Gets one current location once the device's location settings allow it, and turns each location
 * into geocoded address data. startLocationUpdatesAfterCheck first suspends on a settings check.
 * It then either suspends again for a single fix, which it stores in locationState, or publishes
 * the settings problem to resolutionState. addressUpdates watches locationState, geocodes every
 * non-null location and emits a Result wrapping GeoLocationData. It emits nothing until the first
 * fix arrives.
 */
package geolocation

import android.Manifest
import android.content.Context
import android.location.Address
import android.location.Location
import android.util.Log
import androidx.annotation.RequiresPermission
import com.valbeto.libraries.core.basecomponent.BaseApplication
import app.geolocation.ApiCallback
import app.geolocation.ApiResponseCallback
import app.geolocation.CancellationHandler
import app.geolocation.CoGeocoderImpl
import app.geolocation.FileDownloadListener
import app.geolocation.FusedLocationRepository
import app.geolocation.LocationCallbackAdapter
import app.geolocation.LocationResult2
import app.geolocation.SettingsFailureListener
import app.geolocation.SettingsSuccessListener
import com.valbeto.libraries.geolocation.data.GeoAddress
import com.valbeto.libraries.geolocation.data.GeoLocationData
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskExecutors
import app.network.result.DataNotFoundException
import app.network.result.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CancellableContinuation
import tracking.NavigationHelper
import java.util.Locale

class GpsManager(appContext: Context) {
    private val geocoder = CoGeocoderImpl(
        context = appContext.applicationContext,
        locale = Locale.US,
        dispatcher = Dispatchers.IO,
    )
    private val locationClient = FusedLocationRepository(appContext.applicationContext)
    /**
     * Starts null, and only a non-null fix from getCurrentLocation replaces it, so it never
     * returns to null here.
     */
    private val locationState = MutableStateFlow<Location?>(null)
    /**
     * Last list geocoded by any collector of addressUpdates; it is overwritten on every geocode.
     */
    private var addresses: List<Address>? = null

    /**
     * Stays null until a check fails, and a later successful check does not reset it.
     */
    private val resolutionState = MutableStateFlow<GpsResult?>(null)

    val resolutionUpdates = resolutionState.asStateFlow()

    /**
     * The same balanced priority is used for the settings check and the fix request, so the check
     * validates what that request needs.
     */
    private val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
    }

    /**
     * mapNotNull makes this a cold flow, so each collector geocodes on its own. Because the source
     * is a StateFlow, a slow collector may skip intermediate locations.
     */
    val addressUpdates =
        locationState.asStateFlow().mapNotNull {
            if (it != null) {
                Log.v("LocationX", "address coGeocoder location $it")
                addresses = geocoder.getAddressListFromLocation(it)
                Log.v("LocationX", "address coGeocoder $addresses  for $it")
                val currentAddresses = addresses
                // A null list becomes an Error keyed by "latitude,longitude" text such as
                // 12.5,77.1. An empty list is still a Success with no addresses.
                if (currentAddresses == null) {
                    Result.Error(
                        "${it.latitude},${it.longitude}",
                        DataNotFoundException("${it.latitude},${it.longitude}")
                    )
                } else {
                    val addrs = currentAddresses.map { address ->
                        GeoAddress(
                            latitude = address.latitude.toString(),
                            longitude = address.longitude.toString(),
                            town = address.locality,
                            city = address.subAdminArea,
                            stateName = address.adminArea,
                            fullAddress = address.toString(),
                            postalCode = address.postalCode,
                            thoroughfare = address.thoroughfare,
                            subTown = address.subLocality,
                        )
                    }
                    Result.Success(
                        GeoLocationData(
                            latitude = it.latitude.toString(),
                            longitude = it.longitude.toString(),
                            addressList = addrs,
                        )
                    )
                }
            } else {
                null
            }
        }

    init {
        (appContext.applicationContext as BaseApplication).getAppComponent()
        NavigationHelper
    }

    /**
     * Only lint checks this; callers must already hold fine location permission.
     */
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    suspend fun startLocationUpdatesAfterCheck() {
        // Suspends until one of the attached listeners resumes with the check's Outcome.
        val outcome = suspendCancellableCoroutine<LocationResult2.Outcome> { continuation ->
            val settingsRequest = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .build()
            locationClient.settings.checkLocationSettings(settingsRequest)
                .addOnSuccessListener(SettingsSuccessListener(continuation))
                .addOnCanceledListener(TaskExecutors.MAIN_THREAD, SettingsFailureListener(continuation, locationClient))
                .addOnFailureListener(ApiCallback<Any?>(continuation as CancellableContinuation<Any?>))
        }

        when (outcome) {
            LocationResult2.Outcome.Success -> {
                val cancellationTokenSource = CancellationTokenSource()
                // A second one-shot suspension that waits for a single fix.
                val location = suspendCancellableCoroutine<Location?> { continuation ->
                    locationClient.locationProvider.getCurrentLocation(
                        LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                        cancellationTokenSource.token,
                    )
                        .addOnSuccessListener(
                            LocationCallbackAdapter(continuation)
                        )
                        .addOnCanceledListener(FileDownloadListener(continuation as CancellableContinuation<Boolean?>))
                        .addOnFailureListener(ApiResponseCallback<Location>(continuation as CancellableContinuation<retrofit2.Response<Location>?>))

                    // If the caller is cancelled while waiting, the handler receives the token
                    // source, so the pending request can be cancelled too.
                    continuation.invokeOnCancellation(
                        CancellationHandler(cancellationTokenSource)
                    )
                }
                // A null fix leaves the previous location, and so addressUpdates, unchanged.
                location?.let {
                    locationState.value = it
                    Log.v("LocationX", "Location Update $it")
                }
            }
            is LocationResult2.Outcome.ResolvableError -> {
                Log.v("LocationX", "Location Resolvable ${outcome.resolvable}")
                // Observers get the exception's resolution PendingIntent and can launch it to let
                // the user change location settings.
                resolutionState.value =
                    GpsResult.Resolvable(outcome.resolvable.resolution)
            }
            is LocationResult2.Outcome.Failure -> {
                Log.v("LocationX", "Location NotResolvable")
                resolutionState.value = GpsResult.Unresolvable(outcome.exception)
            }
        }
    }
}
