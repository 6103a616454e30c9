/*
 * Asks the server to check the device's GPS location. It converts every geocoded address into a
 * GpsRequestDTO, records that list as a tracking property and in a debug log, and builds a request
 * from the device coordinates and the list. The validator's response flow is then wrapped in
 * GpsResponseFlow, which turns raw responses into LocationResult2 values. Mapping, tracking and
 * logging happen when execute is called, not when the flow is collected.
 */
package locationselection

import android.util.Log
import app.domain.usecase.FlowUseCase
import app.factory5.GpsLocationValidator
import app.factory5.LocationSelectionRepository
import app.location.analytics.LocationSelectionAnalytics
import app.network.result.Result
import com.valbeto.features.locationselection.data.remotedatasource.GpsLocationRequestDTO
import com.valbeto.features.locationselection.data.remotedatasource.GpsRequestDTO
import com.valbeto.libraries.geolocation.data.GeoLocationData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import timber.log.Timber
import tracking.TrackingFacade

class CheckValidCityUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    private val locationSelectionTelemetry: LocationSelectionAnalytics,
    coroutineDispatcher: CoroutineDispatcher,
) : FlowUseCase<GeoLocationData, LocationResult2>(coroutineDispatcher) {
    override fun execute(parameter: GeoLocationData): Flow<Result<LocationResult2>> {
        // Each address goes to the server with its own coordinates.
        val gpsAddress = parameter.addressList.map { address ->
            GpsRequestDTO(
                town = address.town,
                city = address.city,
                state = address.stateName,
                pincode = address.postalCode,
                thoroughfare = address.thoroughfare,
                latitude = address.latitude,
                longitude = address.longitude,
                subTown = address.subTown,
            )
        }
        // Each DTO is stored as its toString form, so the tracked property lists every request
        // field.
        TrackingFacade.setProperties(
            properties = mapOf("GPS Address List" to gpsAddress.map { dto -> dto.toString() }),
        )
        // 3 is the debug priority
        if (Timber.treeCount > 0) {
            // The tree count check skips building the interpolated string when no logging tree is
            // planted.
            Timber.log(Log.DEBUG, null as Throwable?, "GPS : sent list to server : $gpsAddress")
        }
        // The top-level coordinates come from the location itself, while each address in the list
        // keeps its own coordinates.
        val gpsLocationRequestDTO = GpsLocationRequestDTO(
            latitude = parameter.latitude,
            longitude = parameter.longitude,
            addressList = gpsAddress,
        )
        // The original location is passed along so GpsResponseFlow can attach its first address to
        // each result.
        return GpsResponseFlow(
            upstream = GpsLocationValidator(locationSelectionRepository, gpsLocationRequestDTO).asFlow(),
            geoLocationData = parameter,
        )
    }
}
