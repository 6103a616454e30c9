/*
 * Reads every selected city from the local DAO and copies each into a CityData, here taking
 * selected from the entity's own selected field.
 */
package locationselection

import com.valbeto.features.locationselection.data.CityData
import kotlinx.coroutines.CoroutineDispatcher
import app.factory5.LocationSelectionRepository
import app.domain.usecase.SuspendUseCase

class FetchAllSelectedCityUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, List<CityData>?>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): List<CityData>? {
        // The return type allows null, but map always yields a list, which is empty when the DAO
        // returns no rows.
        return locationSelectionRepository.localDataSource.cityDataDao.getLocalSelectedCities().map {
            CityData(
               id = it.cityId,
                name = it.displayName,
               nameEn =  it.englishName,
               selected =  it.selected,
               stateId =  it.parentId,
               stateName =  it.imageUrl
            )
        }

    }


}
