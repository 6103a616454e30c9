/*
 * Posts the message, wrapped in an Event, to the view model's infoMessageLiveData.
 */
package app.locationselection.viewmodel

import event.Event
import kotlinx.coroutines.CoroutineScope

class ShowInfoMessageCoroutine(
    private val viewModel: GpsSelectionViewModel,
    private val message: String,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.infoMessageLiveData.setValue(Event(message))
    }
}
