/*
 * Pushes the given search query string into the view model's query flow.
 */
package app.locationselection.viewmodel

class CityQueryListContinuation(private val viewModel: CitySelectionViewModel, private val query: String) {
    suspend fun invoke() {
        viewModel.searchQueryFlow.send(query)
    }

}
