/*
 * Hands a GeoAddress to the view model's save use case and suspends until that call returns.
 */
package app.locationselection.viewmodel

import androidx.lifecycle.viewModelScope
import com.valbeto.libraries.geolocation.data.GeoAddress
import kotlinx.coroutines.launch

class CitySaveGpsLocationContinuation(private val viewModel: CitySelectionViewModel, private val address: GeoAddress) {
    suspend fun invoke() {
        viewModel.saveGpsAddressUseCase(address)
    }

}

/** Starts the save in the view model's scope, the form in which the city screen's location observer calls it */
fun CitySelectionViewModel.saveGpsLocation(address: GeoAddress) =
    viewModelScope.launch { CitySaveGpsLocationContinuation(this@saveGpsLocation, address).invoke() }
