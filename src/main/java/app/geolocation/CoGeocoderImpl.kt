/*
 * Reverse-geocodes a Location into at most five Address results, running the blocking platform
 * Geocoder call on the injected dispatcher rather than on the caller's thread.
 */
package app.geolocation

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.Locale

/**
 * Geocoder implementation that runs lookups on the given coroutine dispatcher.
 */
internal class CoGeocoderImpl(
    context: Context,
    locale: Locale,
    private val dispatcher: CoroutineDispatcher
) : Geocoder2 {

    /**
     * Built on the first lookup, so constructing this object does no Geocoder work.
     */
    private val geocoder: Geocoder by lazy { Geocoder(context, locale) }

    /** @see [Geocoder.getFromLocation] */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getAddressListFromLocation(location: Location): List<Address> {
        return withContext(dispatcher) {
            // A null result from the platform becomes an empty list, so callers never receive
            // null.
            geocoder.getFromLocation(location.latitude, location.longitude, MAX_ADDRESS_RESULTS)
                ?: emptyList()
        }
    }

    companion object {
        private const val MAX_ADDRESS_RESULTS = 5
    }
}
