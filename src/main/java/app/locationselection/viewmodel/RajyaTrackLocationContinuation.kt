/*
 * Suspending call that asks the view model to track a submitted location state.
 */
package app.locationselection.viewmodel

class RajyaTrackLocationContinuation(private val viewModel: RajyaSelectionViewModel) {
    suspend fun invoke() {
        viewModel.trackLocationStateSubmitted()
    }
}
