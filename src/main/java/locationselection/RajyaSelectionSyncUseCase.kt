/*
 * Works out which rajyas must be removed or added on the server by comparing each entry's selected
 * flag with its localSelect flag, and sends only those differences. If nothing differs, a single
 * success holding SaveRajyaResponseDTO(0) is emitted and the repository is not touched. Otherwise
 * PostUserRajyaDataResource builds the request from the repository and both ID lists, and
 * SaveRajyaResponseFlow wraps its flow. Every emitted result is paired with one city count,
 * computed before the flow is collected.
 */
package locationselection

import app.domain.usecase.FlowUseCase
import app.factory5.LocationSelectionRepository
import app.factory5.PostUserRajyaDataResource
import app.factory5.SaveRajyaResponseFlow
import app.network.result.Result
import com.valbeto.features.locationselection.data.remotedatasource.RajyaSelectionDataList
import com.valbeto.features.locationselection.data.remotedatasource.RajyaSelectionRequestDTO
import com.valbeto.features.locationselection.data.remotedatasource.SaveRajyaResponseDTO
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlin.jvm.internal.Ref.IntRef

/**
 * Use case responsible for synchronizing rajya selections with the remote server.
 * This use case compares the local selection of each rajya with its selected state to determine
 * what changes need to be sent to the server, then sends them.
 *
 * The use case handles both selection and deselection operations, and counts the cities
 * of all locally selected rajyas.
 *
 * @param repository Repository for managing location selection data
 * @param dispatcher CoroutineDispatcher for executing the use case operations
 */
class RajyaSelectionSyncUseCase(
    private val repository: LocationSelectionRepository,
    dispatcher: CoroutineDispatcher
) : FlowUseCase<RajyaSelectionDataList, SaveRajyaResponseDTO>(dispatcher) {

    /**
     * Executes the rajya selection synchronization process with the remote server.
     *
     * This function compares the current local selections against the selected state
     * to determine what has changed, then sends those changes to the server.
     * When nothing has changed, no request is made and a success result is emitted.
     *
     * @param parameters RajyaSelectionDataList containing the current local selections to sync
     * @return Flow of RajyaSelectionResult containing the sync result and total city count
     */
    override fun execute(parameters: RajyaSelectionDataList): Flow<Result<SaveRajyaResponseDTO>> {
        val rajyaWithSelection = parameters.rajyaList
        // An ID lands here when localSelect is true and selected is false. For example, entries
        // {1: selected=false, localSelect=true}, {2: selected=true, localSelect=false} and {3:
        // both true} give delete [1] and add [2]. Entry 3 matches, so it appears in neither list.
        // Input order is kept in both lists.
        val rajyaIdsToDelete = rajyaWithSelection.filter { !it.selected && it.localSelect }.map { it.id }
        val rajyaIdsToAdd = rajyaWithSelection.filter { it.selected && !it.localSelect }.map { it.id }
        // The request is skipped only when both lists are empty. If just one list has IDs, both
        // are still sent and the other goes as an empty list.
        val result = if (rajyaIdsToDelete.isEmpty() && rajyaIdsToAdd.isEmpty()) {
            flowOf(Result.Success(SaveRajyaResponseDTO(0)))
        } else {
            SaveRajyaResponseFlow(
                PostUserRajyaDataResource(
                    repository,
                    RajyaSelectionRequestDTO(rajyaIdsToDelete, rajyaIdsToAdd)
                ).asFlow()
            )
        }
        //only local selected cities
        val totalCityCount = parameters.rajyaList.sumOf { if (it.localSelect) it.cityCount else 0 }
        // The count comes from localSelect alone, whatever selected says. In the example above,
        // entries 1 and 3 add their cityCount and entry 2 adds nothing. Because the count is
        // computed eagerly, every emission from the flow carries the same value.
        return PostRajyaSelectionFlow(result, IntRef().apply { element = totalCityCount })
    }
}
