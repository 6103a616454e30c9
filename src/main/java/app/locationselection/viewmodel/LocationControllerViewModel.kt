/*
 * Carries one-shot controller events for location selection. Writers set controllerEvents, and
 * observers read controllerEventsLive, which is the same LiveData typed read-only.
 */
package app.locationselection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.update.unwrap
import locationselection.ResetLocationUseCase

class LocationControllerViewModel(
    checkRajyaSelectedUseCase: ResetLocationUseCase
) : ViewModel() {

    val controllerEvents = MutableLiveData<ControllerEvent>()
    val controllerEventsLive: LiveData<ControllerEvent> = controllerEvents

    private val isAnyRajyaSelectedUseCase = checkRajyaSelectedUseCase

    /** Where the controller sends the user; deeplinkSource is the source the next screen is opened with */
    sealed class LocationControllerUiState : ControllerEvent() {
        class GoToCityScreenState(val deeplinkSource: String?) : LocationControllerUiState()
        class GoToGpsSelection(val deeplinkSource: String?) : LocationControllerUiState()
    }

    /**
     * The city screen when asked for and a state is already chosen, else the GPS flow, which falls
     * back to choosing by hand.
     */
    suspend fun checkControllerEventContinuation(openCityIfRajyaSelected: Boolean) {
        val rajyaSelected = openCityIfRajyaSelected && isAnyRajyaSelectedUseCase(Unit).unwrap() == true
        controllerEvents.value = if (rajyaSelected) {
            LocationControllerUiState.GoToCityScreenState(SOURCE)
        } else {
            LocationControllerUiState.GoToGpsSelection(SOURCE)
        }
    }

    companion object {
        const val SOURCE = "Location Controller"
    }
}
