/*
 * Builds one comma-separated string from the rajyaId of every locally selected Rajya row, in DAO
 * order.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetLocalSelectedRajyaUseCase(
    private val repository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, String>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): String {
        // For locally selected rows whose ids are 3 and 7 the result is "3,7".
        return repository.localDataSource.rajyaDataDao.getLocallySelectedRajyaData()
            .map { it.rajyaId }
            .joinToString(",")
    }
}
