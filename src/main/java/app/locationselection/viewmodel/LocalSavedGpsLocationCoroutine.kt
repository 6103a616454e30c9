/*
 * Reads the saved GPS address and sets refreshing to true unless the result holds
 * AddressResult.ValidAddress, including when the result holds no data.
 */
package app.locationselection.viewmodel

import androidx.lifecycle.viewModelScope
import app.update.getDataOrNull
import kotlinx.coroutines.launch
import locationselection.AddressResult

fun CitySelectionViewModel.getLocalSavedGPSLocation() {
    viewModelScope.launch {
        val result = getGpsAddressUseCase(Unit)
        mutableIsRefreshing.value = result.getDataOrNull<AddressResult>() !is AddressResult.ValidAddress
    }
}
