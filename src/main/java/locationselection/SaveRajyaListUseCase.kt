/*
 * Stores a list of rajya IDs through the repository's local data source. The insert runs inside
 * the database's withTransaction block.
 */
package locationselection

import androidx.room.withTransaction
import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Use case responsible for persisting the selected rajya IDs in the local database.
 * The IDs are written inside a database transaction.
 *
 * @param repository Repository for managing location selection data
 * @param dispatcher CoroutineDispatcher for executing the use case operations
 */
class SaveRajyaListUseCase(
    private val repository: LocationSelectionRepository,
    dispatcher: CoroutineDispatcher
) : SuspendUseCase<List<Long>, Unit>(dispatcher) {

    /**
     * Executes the save operation within a database transaction.
     *
     * @param parameters List of rajya IDs to be saved as selected
     * @return Unit indicating successful completion
     */
    override suspend fun execute(parameters: List<Long>) {
        // Room's withTransaction commits the insert only if the block finishes, and rolls it back
        // if it throws. An empty list is passed through unchecked.
        repository.localDataSource.database.withTransaction {
            repository.localDataSource.saveSelectedRajya(parameters)
        }
    }
}
