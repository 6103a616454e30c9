/*
 * Saves a city found by GPS as chosen. It copies its id, names, section and state into a
 * CityDataEntity that is marked both selected and onboarding-selected, and inserts it through the
 * city DAO.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import com.valbeto.features.locationselection.data.GpsCity
import com.valbeto.libraries.appcoredatabase.city.CityDataEntity
import kotlinx.coroutines.CoroutineDispatcher

class SelectGpsCityUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<GpsCity, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameters: GpsCity) {
        // Unlike SelectCityUseCase, the selection limit is not checked before this insert.
        locationSelectionRepository.localDataSource.cityDao.insertCity(
            CityDataEntity(
                cityId = parameters.id,
                displayName = parameters.dispName,
                englishName = parameters.engName,
                position = parameters.section,
                selected = true,
                isActive = true,
                parentId = parameters.stateId,
                imageUrl = parameters.stateName,
            ),
        )
    }
}
