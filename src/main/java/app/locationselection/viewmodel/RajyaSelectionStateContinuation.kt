/*
 * Selects or unselects a rajya by id, then sets isLoading to whether any rajya stays selected
 * locally; launchRajyaSelectionState starts it in the view model's scope.
 */
package app.locationselection.viewmodel

import androidx.lifecycle.viewModelScope
import app.update.unwrap
import kotlinx.coroutines.launch

suspend fun RajyaSelectionViewModel.updateRajyaSelectionState(id: Long, selected: Boolean) {
    if (selected) selectRajyaUseCase(id) else unSelectRajyaUseCase(id)
    isLoading.value = getLocalSelectedRajyaUseCase(Unit).unwrap().orEmpty().isNotEmpty()
}

/** The same, launched in the view model's scope, as the rajya list observer starts it for a pending selection */
fun RajyaSelectionViewModel.launchRajyaSelectionState(id: Long, selected: Boolean) =
    viewModelScope.launch { updateRajyaSelectionState(id, selected) }
