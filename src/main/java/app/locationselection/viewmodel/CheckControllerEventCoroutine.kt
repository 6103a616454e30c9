/*
 * Posts a new DefaultControllerEvent, wrapped in Event, to controllerEvents from a coroutine in
 * viewModelScope.
 */
package app.locationselection.viewmodel

import androidx.lifecycle.viewModelScope
import event.Event
import kotlinx.coroutines.launch

fun LocationControllerViewModel.checkForControllerEvent(isSelected: Boolean){
    viewModelScope.launch {
        controllerEvents.value = ControllerEvent.DefaultControllerEvent
    }
}
