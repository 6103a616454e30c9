/*
 * Marks the given cities as selected and leaves earlier selections unchanged.
 */
package locationselection

import androidx.room.withTransaction
import kotlinx.coroutines.CoroutineDispatcher
import app.factory5.LocationSelectionRepository
import app.domain.usecase.SuspendUseCase

class CitySaveListUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<List<Long>, Unit>(coroutineDispatcher) {

    override suspend fun execute(parameters: List<Long>) {
        val localDataSource = locationSelectionRepository.localDataSource
        // Marks the given cities as selected inside a single transaction
        localDataSource.database.withTransaction {
            // Ids are updated in list order. A duplicate id sets the same flag twice, and an empty
            // list runs an empty transaction.
            parameters.forEach {
                localDataSource.cityDataDao.updateSelection(it, true)
            }
        }

    }
}
