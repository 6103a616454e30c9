/*
 * Submits the selected Rajya entries and reacts to each save result. invoke fetches them; when
 * there are none, it only posts a submitted event. Otherwise it collects the post use case's flow
 * through a private collector bound to the same list. On success the collector stores the ids,
 * enqueues the config worker, tracks the submission and sets hasRequested. Every result is
 * published as an event.
 */
package app.locationselection.viewmodel

import app.network.result.Result
import app.update.ResultUnwrapper
import com.valbeto.features.locationselection.data.remotedatasource.RajyaSelectionDataList
import com.valbeto.features.locationselection.data.remotedatasource.SaveRajyaResponseDTO
import com.valbeto.libraries.core.userConfig.work.UpdateUserConfigWorker
import event.Event
import kotlinx.coroutines.flow.FlowCollector

class RajyaPostSelectionContinuation(private val viewModel: RajyaSelectionViewModel) {

    suspend fun invoke() {
        val response = viewModel.fetchAllSelectedRajyaUseCase(Unit)
        // A null unwrap result is handled like an empty list, so it also takes the early submitted
        // path below.
        val rajyaList = ResultUnwrapper.unwrap(response) ?: emptyList()
        if (rajyaList.isEmpty()) {
            viewModel.submittedState.postValue(Event(true))
            return
        }
        val rajyaSelectionDataList = RajyaSelectionDataList(rajyaList)
        // The collector gets the same wrapped list that was posted, so a later success saves ids
        // from exactly this data.
        viewModel.postRajyaSelectionUseCase(rajyaSelectionDataList).collect(RajyaPostSelectionCollector(viewModel, rajyaSelectionDataList))
    }

    private class RajyaPostSelectionCollector(private val viewModel: RajyaSelectionViewModel, private val list: RajyaSelectionDataList) :
        FlowCollector<Result<SaveRajyaResponseDTO>> {

        override suspend fun emit(value: Result<SaveRajyaResponseDTO>) {
            handleSaveResponse(value)
        }

        private suspend fun handleSaveResponse(resource: Result<SaveRajyaResponseDTO>) {
            when (resource) {
                is Result.Error -> {
                    viewModel.locationSelectionTelemetry.logError(resource.message)
                }
                is Result.Success -> {
                    // Only entries with localSelect true are saved. If three entries are posted
                    // and one has localSelect, one id is stored.
                    val selectedList = list.rajyaList.filter {
                        it.localSelect
                    }.map { it.id }
                    viewModel.saveListUseCase(selectedList)
                    UpdateUserConfigWorker.enqueue(viewModel.appContext)
                    viewModel.trackLocationStateSubmitted()
                    viewModel.hasRequested = true
                }
                else -> Unit
            }
            // Runs for every emission, including errors and the ignored else states, after any
            // success work above has finished.
            viewModel.saveResponse.value = Event(resource)
        }
    }

}
