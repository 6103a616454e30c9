/*
 * Applies the chosen GPS city and rajya through their view model use cases and skips whichever is
 * null. Location-submitted tracking runs in every case, even when both are null.
 */
package app.locationselection.viewmodel

import com.valbeto.features.locationselection.data.GpsCity
import com.valbeto.features.locationselection.data.GpsRajya
import kotlinx.coroutines.CoroutineScope

class SelectCityRajyaCoroutine(
    private val city: GpsCity?,
    private val rajya: GpsRajya?,
    private val viewModel: GpsSelectionViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        city?.let { viewModel.selectGpsCityUseCase(it) }
        rajya?.let { viewModel.selectGpsRajyaUseCase(it) }
        viewModel.trackLocationSubmitted()
    }
}
