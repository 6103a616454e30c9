/*
 * Posts the selected cities, together with the locally selected Rajya list, and handles each save
 * result. invoke stops early when no city is selected and no valid GPS location is held. Otherwise
 * it collects the post use case's flow through a private collector. The collector logs errors. On
 * success it stores the city ids, enqueues the config worker and reports the manual selection.
 * Every branch writes the result to mutableSaveCityResult.
 */
package app.locationselection.viewmodel

import app.network.result.Result
import app.update.ResultUnwrapper
import com.valbeto.features.locationselection.data.remotedatasource.CitySelectionData
import com.valbeto.features.locationselection.data.remotedatasource.SaveCityResponseDTO
import com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorker
import kotlinx.coroutines.flow.FlowCollector
import locationselection.LocationResult2 as LocationResult

class CityPostSelectionContinuation(private val viewModel: CitySelectionViewModel) {

    suspend fun invoke() {
        // Null unwrap results for either list become empty lists.
        val rajyaList = ResultUnwrapper.unwrap(viewModel.getLocalSelectedRajyaListUseCase(Unit)) ?: emptyList()
        val cities = ResultUnwrapper.unwrap(viewModel.fetchAllSelectedCityUseCase(Unit)) ?: emptyList()
        // With a valid GPS location, an empty city list is still posted. Only the no-city, no-GPS
        // case sets the loading flag to true and returns.
        if (cities.isEmpty() && viewModel.mutableSelectionState.value !is LocationResult.ValidGpsLocation) {
            viewModel.mutableIsLoading.postValue(true)
            return
        }
        val citySelectionData = CitySelectionData(cities, rajyaList)
        viewModel.postCitySelectionUseCase(citySelectionData).collect(CityPostSelectionCollector(viewModel, citySelectionData))
    }

    private class CityPostSelectionCollector(private val viewModel: CitySelectionViewModel, private val data: CitySelectionData) :
        FlowCollector<Result<SaveCityResponseDTO>> {

        override suspend fun emit(value: Result<SaveCityResponseDTO>) {
            handleSaveResponse(value)
        }

        private suspend fun handleSaveResponse(resource: Result<SaveCityResponseDTO>) {
                // In the success branch the result is published only after the ids are saved, the
                // worker is enqueued and the report is made.
                when (resource) {
                    is Result.Error -> {
                        viewModel.locationSelectionTelemetry.logError(resource.message)
                        viewModel.mutableSaveCityResult.value = resource
                    }
                    is Result.Success -> {
                        // Every posted city id is saved, with no localSelect filter, which differs
                        // from the Rajya flow.
                        val selectedCityList = data.cityList.map { it.id }
                        viewModel.saveListUseCase(selectedCityList)
                        UpdateUserConfigWorker.enqueue(viewModel.appContext)
                        viewModel.reportManualSelectionFlow()
                        viewModel.mutableSaveCityResult.value = resource
                    }
                    else -> {
                        viewModel.mutableSaveCityResult.value = resource
                    }
            }
        }
    }
}
