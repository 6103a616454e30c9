/*
 * Selects or unselects a rajya by id, then sets isLoading to whether any rajya stays selected
 * locally.
 */
package app.locationselection.viewmodel

import app.update.unwrap

suspend fun RajyaSelectionViewModel.updateRajyaSelectionState(id: Long, selected: Boolean) {
    if (selected) selectRajyaUseCase(id) else unSelectRajyaUseCase(id)
    isLoading.value = getLocalSelectedRajyaUseCase(Unit).unwrap().orEmpty().isNotEmpty()
}
