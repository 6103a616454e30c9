/*
 * Marks one Rajya row as not selected by calling the Rajya DAO's updateSelected with the given id
 * and false. It goes straight to the repository's local data source.
 */
package locationselection

import kotlinx.coroutines.CoroutineDispatcher
import app.factory5.LocationSelectionRepository
import app.domain.usecase.SuspendUseCase

class UnSelectRajyaUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Long, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: Long) {
        locationSelectionRepository.localDataSource.rajyaDataDao.updateLocalSelection(parameters, false)

    }


}
