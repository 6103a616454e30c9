/*
 * Suspend use case that takes no input, runs on the given dispatcher and reports whether any
 * epaper city is stored as selected.
 */
package epaper.ftue

import app.domain.usecase.SuspendUseCase
import app.epaper.repository.EpaperDataSources
import kotlinx.coroutines.CoroutineDispatcher

class GetEpaperCitySelectedUseCase(
    private val epaperRepository: EpaperDataSources,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, Boolean>(coroutineDispatcher) {



    override suspend fun execute(parameters: Unit): Boolean {

        val selectedCities = epaperRepository.locationCommonLocalDatasource.cityDataDao.getSelectedCities()

        // One or more selected cities gives true; an empty result gives false.
        return !selectedCities.isEmpty()
    }
}
