/*
 * Reports the skipped location flow by delegating to reportSkippedLocationFlow.
 */
package app.locationselection.viewmodel

suspend fun CitySelectionViewModel.trackLocationSubmittedWhileSkip() {
    reportSkippedLocationFlow()
}
