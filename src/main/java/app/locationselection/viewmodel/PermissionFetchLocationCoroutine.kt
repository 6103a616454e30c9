/*
 * Sends a one-off navigation event with no payload through the view model.
 */
package app.locationselection.viewmodel

import event.Event

class PermissionFetchLocationCoroutine(
    private val viewModel: GpsSelectionViewModel,
) {
    fun run() {
        viewModel.navigationEventLiveData.setValue(
            Event(Unit),
        )
    }
}
