/*
 * Suspends the caller until the view model's saveGpsAddressUseCase returns for the given address.
 */
package app.locationselection.viewmodel

import com.valbeto.libraries.geolocation.data.GeoAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SaveGpsLocationCoroutine(
    private val viewModel: GpsSelectionViewModel,
    private val address: GeoAddress,
) {
    /** Starts run in scope without waiting, as the GPS result observer starts it */
    fun launch(scope: CoroutineScope) = scope.launch { run(this) }

    suspend fun run(scope: CoroutineScope) {
        viewModel.saveGpsAddressUseCase(address)
    }
}
