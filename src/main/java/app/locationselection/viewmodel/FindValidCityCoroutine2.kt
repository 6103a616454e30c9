/*
 * Checks a geolocation with the view model's city-validation use case and publishes each result.
 * The result flow is collected with collectLatest, so a new emission cancels a handler that is
 * still running. For every result the collector logs it and notifies the view model. A success
 * becomes the GPS selection state and starts a user-config update. An error becomes an
 * ErrorGpsLocation carrying its message. Any other Result subtype publishes nothing.
 */
package app.locationselection.viewmodel

import android.util.Log
import app.network.result.Result
import com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorker
import com.valbeto.libraries.geolocation.data.GeoLocationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import locationselection.LocationResult2
import timber.log.Timber

class FindValidCityCoroutine2(
    private val viewModel: GpsSelectionViewModel,
    private val geoLocation: GeoLocationData,
) {
    /** Starts run in scope without waiting, as the GPS result observer starts it */
    fun launch(scope: CoroutineScope) = scope.launch { run(this) }

    suspend fun run(scope: CoroutineScope) {
        val flow = viewModel.checkValidCityUseCase(geoLocation)
        flow.collectLatest(ValidCityStateCollector(viewModel))
    }

    class ValidCityStateCollector(
        val viewModel: GpsSelectionViewModel,
    ) : suspend (Result<LocationResult2>) -> Unit {
        override suspend fun invoke(value: Result<LocationResult2>) {
            val state = value
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "GPS : check validation : $state")
            }
            // Runs for every validation result before the state is published
            viewModel.onCityValidatedUseCase(Unit)
            if (state is Result.Success) {
                // LiveData.setValue must be called on the main thread, so this collector has to
                // run there.
                viewModel.gpsSelectionStateLiveData.setValue(state.data)
                UpdateUserConfigWorker.enqueue(viewModel.appContext)
            } else if (state is Result.Error) {
                viewModel.gpsSelectionStateLiveData.setValue(LocationResult2.ErrorGpsLocation(state.message))
            }
        }
    }
}
