/*
 * Signals a refresh by sending Unit through the view model's refresh trigger.
 */
package app.locationselection.viewmodel

class CityRefreshContinuation(private val viewModel: CitySelectionViewModel) {
    suspend fun invoke() {
        viewModel.refreshTrigger.send(Unit)
    }

}
