/*
 * Hands a GeoAddress to the view model's save use case and suspends until that call returns.
 */
package app.locationselection.viewmodel

import com.valbeto.libraries.geolocation.data.GeoAddress

class CitySaveGpsLocationContinuation(private val viewModel: CitySelectionViewModel, private val address: GeoAddress) {
    suspend fun invoke() {
        viewModel.saveGpsAddressUseCase(address)
    }

}
