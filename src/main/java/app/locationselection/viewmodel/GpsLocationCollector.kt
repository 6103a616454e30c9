/*
 * Collects GPS location results for the city selection view model. A success updates its GPS
 * LiveData and, when an address exists, records the fetch with the first address. An error records
 * the fetch with no address and the error message.
 */
package app.locationselection.viewmodel

import app.network.result.Result
import com.valbeto.libraries.geolocation.data.GeoLocationData
import kotlinx.coroutines.flow.FlowCollector

class GpsLocationCollector(
    private val viewModel: CitySelectionViewModel
) : FlowCollector<Result<GeoLocationData>> {
    override suspend fun emit(value: Result<GeoLocationData>) {
        when (value) {
            is Result.Error -> {
                viewModel.locationSelectionTelemetry.trackGpsFetched(
                    System.currentTimeMillis(),
                    null,
                    value.message
                )
            }
            is Result.Success -> {
                viewModel.mutableGpsLocation.value = value.data
                // Index 0 is read only after the emptiness check, so an empty address list never
                // throws here.
                if (value.data.addressList.isNotEmpty()) {
                    viewModel.locationSelectionTelemetry.trackGpsFetched(
                        System.currentTimeMillis(),
                        value.data.addressList[0],
                        null
                    )
                }
            }
            else -> {}
        }
    }
}
