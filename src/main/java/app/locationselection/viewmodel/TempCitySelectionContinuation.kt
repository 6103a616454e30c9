/*
 * Selects or unselects a city by local id; when selecting, a positive returned count updates
 * mutableCount.
 */
package app.locationselection.viewmodel

import app.update.unwrap

suspend fun CitySelectionViewModel.setTempCitySelection(localId: Long, isSelected: Boolean) {
    if (isSelected) {
        val res = selectCityUseCase(localId).unwrap()
        // A null or non-positive result leaves mutableCount unchanged.
        if ((res ?: -1) > 0) mutableCount.value = res
    } else {
        unselectCityUseCase(localId)
    }
}
