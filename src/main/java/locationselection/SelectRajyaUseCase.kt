/*
 * Marks a rajya as selected by id through the rajya DAO. Execute forwards to selectRajya, so both
 * entry points do the same write.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import kotlinx.coroutines.CoroutineDispatcher

class SelectRajyaUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Long, Unit>(coroutineDispatcher) {
    suspend fun selectRajya(rajyaId: Long) {
        // Unlike city selection, no count or limit check comes before this write.
        locationSelectionRepository.localDataSource.rajyaDao.updateLocalSelection(rajyaId, true)
    }

    override suspend fun execute(parameters: Long) = selectRajya(parameters)
}
