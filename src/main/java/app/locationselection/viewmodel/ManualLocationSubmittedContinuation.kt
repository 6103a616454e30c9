/*
 * Reports a manual location submission by delegating to reportManualSelectionFlow.
 */
package app.locationselection.viewmodel

suspend fun CitySelectionViewModel.trackManualLocationSubmitted() {
    reportManualSelectionFlow()
}
