/*
 * Suspends the caller until the view model's saveGpsAddressUseCase returns for the given address.
 */
package app.locationselection.viewmodel

import com.valbeto.libraries.geolocation.data.GeoAddress
import kotlinx.coroutines.CoroutineScope

class SaveGpsLocationCoroutine(
    private val viewModel: GpsSelectionViewModel,
    private val address: GeoAddress,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.saveGpsAddressUseCase(address)
    }
}
