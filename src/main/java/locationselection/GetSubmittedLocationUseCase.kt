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
        // The English names of the selected states and cities.
        return repository.commonLocalDataSource.cityDataDao.getAllSelectedCities()
            .map { it.englishName }
    }
}
