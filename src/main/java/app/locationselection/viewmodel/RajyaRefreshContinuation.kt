/*
 * Sends one Unit event through the view model's submit flow.
 */
package app.locationselection.viewmodel

import event.Event

class RajyaRefreshContinuation(private val viewModel: RajyaSelectionViewModel) {
    suspend fun invoke() {
        viewModel.submitFlow.send(Event(Unit))
    }
}
