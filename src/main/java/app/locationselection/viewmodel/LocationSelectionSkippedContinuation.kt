/*
 * Reports a skipped location selection by delegating to trackLocationSubmittedWhileSkip.
 */
package app.locationselection.viewmodel

suspend fun CitySelectionViewModel.trackLocationSelectionSkipped() {
    trackLocationSubmittedWhileSkip()
}
