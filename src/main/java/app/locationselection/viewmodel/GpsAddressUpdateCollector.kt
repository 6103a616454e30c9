/*
 * Mirrors address lookup results into geoLocationDataLiveData. A success publishes the address
 * data and returns early. An error clears the value to null and records a telemetry failure with
 * the current time and the error message. Other result types change nothing.
 */
package app.locationselection.viewmodel

import android.util.Log
import app.network.result.Result
import com.valbeto.libraries.geolocation.data.GeoLocationData
import timber.log.Timber

class GpsAddressUpdateCollector(
    private val viewModel: GpsSelectionViewModel,
) : suspend (Result<GeoLocationData>) -> Unit {
    override suspend fun invoke(value: Result<GeoLocationData>) {
        val state = value
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "GPS : address update : $state")
        }
        if (state is Result.Success) {
            viewModel.geoLocationDataLiveData.setValue(state.data)
            return
        }
        if (state is Result.Error) {
            viewModel.geoLocationDataLiveData.setValue(null)
            val exception = state
            viewModel.locationSelectionTelemetry.trackFailure(System.currentTimeMillis(), null, exception.message)
        }
    }
}
