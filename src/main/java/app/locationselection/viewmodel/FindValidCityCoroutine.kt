/*
 * Checks GPS-derived location data with the valid-city use case and feeds each result into the
 * city selection view model. Collection runs in viewModelScope, so it stops when the model is
 * cleared.
 */
package app.locationselection.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.network.result.Result
import com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorker
import com.valbeto.libraries.geolocation.data.GeoLocationData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import locationselection.LocationResult2
import timber.log.Timber

fun CitySelectionViewModel.findAndSelectedValidCity(mapData: GeoLocationData) {
    viewModelScope.launch {
        checkValidCityUseCase(mapData).collect(ValidCityCollector(this@findAndSelectedValidCity))
    }
}

private class ValidCityCollector(
    private val viewModel: CitySelectionViewModel
) : FlowCollector<Result<LocationResult2>> {
    override suspend fun emit(value: Result<LocationResult2>) {
        // Only build the message when a logger is installed
        if (Timber.treeCount > 0) {
            Timber.log(Log.VERBOSE, null as Throwable?, "GPS : check validation : $value")
        }
        // An error becomes ErrorGpsLocation carrying the error message, and a success replaces the
        // selection state and starts a user-config update. Other results, such as loading, change
        // nothing.
        when (value) {
            is Result.Error -> {
                viewModel.mutableSelectionState.value = LocationResult2.ErrorGpsLocation(value.message)
            }
            is Result.Success -> {
                viewModel.mutableSelectionState.value = value.data
                // Enqueued only after the new selection has been stored, once for each Success
                // emitted.
                UpdateUserConfigWorker.enqueue(viewModel.appContext)
            }
            else -> {}
        }
    }
}
