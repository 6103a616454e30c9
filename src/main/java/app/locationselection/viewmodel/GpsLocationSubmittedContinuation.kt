/*
 * Reports a GPS location submission from the city selection screen, and sends nothing when the
 * submitted-location lookup yields null.
 */
package app.locationselection.viewmodel

import app.update.unwrap

suspend fun CitySelectionViewModel.trackGPSLocationSubmitted() {
    getSubmittedLocationUseCase(Unit).unwrap()?.let { rajyaList ->
        locationSelectionTelemetry.trackLocationSubmitted(
            "City Selection Screen", rajyaList, "GPS", "Manual Selection Location Flow"
        )
    }
}
