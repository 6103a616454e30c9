/*
 * Carries one-shot controller events for location selection. Writers set controllerEvents, and
 * observers read controllerEventsLive, which is the same LiveData typed read-only.
 */
package app.locationselection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event
import locationselection.ResetLocationUseCase

class LocationControllerViewModel(
    checkRajyaSelectedUseCase: ResetLocationUseCase
) : ViewModel() {

    val controllerEvents = MutableLiveData<Event<ControllerEvent>>()
    val controllerEventsLive: LiveData<Event<ControllerEvent>> = controllerEvents
}
