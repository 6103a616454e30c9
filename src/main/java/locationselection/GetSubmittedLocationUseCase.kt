/*
 * Returns one flat list built from the englishName entries of every local city row.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetSubmittedLocationUseCase(
    private val repository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, List<String>>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): List<String> {
        // Each englishName is turned into a list and flattened, so two cities holding two entries
        // each give four strings.
        return repository.commonLocalDataSource.cityDataDao.getAll()
            .flatMap { it.englishName.toList() }
    }
}
