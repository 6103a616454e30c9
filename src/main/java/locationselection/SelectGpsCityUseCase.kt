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

internal class SelectGpsCityUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<GpsCity, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameters: GpsCity) {
        // Unlike SelectCityUseCase, the selection limit is not checked before this insert.
        locationSelectionRepository.localDataSource.cityDao.insert(
            CityDataEntity(
                id = parameters.id,
                dispName = parameters.dispName,
                engName = parameters.engName,
                section = parameters.section,
                isSelected = true,
                onboardSelected = true,
                stateId = parameters.stateId,
                stateName = parameters.stateName,
            ),
        )
    }
}
