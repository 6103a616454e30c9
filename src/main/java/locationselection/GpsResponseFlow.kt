/*
 * Turns the validator's Result<GpsResponseDTO> stream into Result<LocationResult2>, emitting one
 * mapped item for each upstream item. Success and SuccessAndLoading payloads become NoGpsLocation
 * when the server returned neither a state nor a city, and ValidGpsLocation carrying the converted
 * GPS data otherwise. Both kinds also carry the first device address. Error and Loading are passed
 * through unchanged.
 */
package locationselection

import app.network.result.Result
import com.valbeto.features.locationselection.data.remotedatasource.GpsResponseDTO
import com.valbeto.libraries.geolocation.data.GeoLocationData
import gpslocation.toGpsData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GpsResponseFlow(
    private val upstream: Flow<Result<GpsResponseDTO>>,
    private val geoLocationData: GeoLocationData,
) : Flow<Result<LocationResult2>> {
    override suspend fun collect(collector: FlowCollector<Result<LocationResult2>>) {
        // Each call to collect collects upstream again, so mapping is repeated for every
        // collector.
        upstream.collect { result ->
            collector.emit(
                when (result) {
                    is Result.Success -> Result.Success(
                        if (result.data.gpsState == null && result.data.gpsCity == null) {
                            // The address list must be non-empty, because indexing element 0 of an
                            // empty list throws.
                            LocationResult2.NoGpsLocation(geoLocationData.addressList[0])
                        } else {
                            // A response with only a state or only a city still counts as a valid
                            // GPS location.
                            LocationResult2.ValidGpsLocation(
                                result.data.toGpsData(),
                                geoLocationData.addressList[0],
                            )
                        },
                    )
                    is Result.Error -> result
                    is Result.Loading -> result
                    is Result.SuccessAndLoading -> Result.SuccessAndLoading(
                        if (result.data.gpsState == null && result.data.gpsCity == null) {
                            LocationResult2.NoGpsLocation(geoLocationData.addressList[0])
                        } else {
                            LocationResult2.ValidGpsLocation(
                                result.data.toGpsData(),
                                geoLocationData.addressList[0],
                            )
                        },
                    )
                },
            )
        }
    }
}
