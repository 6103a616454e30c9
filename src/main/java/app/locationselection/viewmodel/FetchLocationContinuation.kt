/*
 * Starts a GPS address fetch through fetchGPSAddressUseCase and ignores its result.
 */
package app.locationselection.viewmodel

suspend fun GpsSelectionViewModel.fetchLocation() {
    fetchGPSAddressUseCase(Unit)
}
