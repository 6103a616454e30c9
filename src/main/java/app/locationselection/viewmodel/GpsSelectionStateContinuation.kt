/*
 * Applies a GPS result to city selection by selecting any state and city that are present, then
 * emits a refresh without waiting for telemetry.
 */
package app.locationselection.viewmodel

import androidx.lifecycle.viewModelScope
import com.valbeto.features.locationselection.data.GpsData
import kotlinx.coroutines.launch

suspend fun CitySelectionViewModel.updateGpsSelectionState(geoLocationdata: GpsData) {
    geoLocationdata.gpsState?.let {
        // OR sets the id's bits in the mask, and a null mask stays null.
        mutableSelectionMask.value = mutableSelectionMask.value?.or(it.id)
        selectGpsRajyaUseCase(it)
    }
    geoLocationdata.gpsCity?.let {
        mutableSelectionMask.value = mutableSelectionMask.value?.or(it.id)
        selectGpsCityUseCase(it)
    }
    viewModelScope.launch {
        trackGPSLocationSubmitted()
    }
    refreshTrigger.send(Unit)
}
