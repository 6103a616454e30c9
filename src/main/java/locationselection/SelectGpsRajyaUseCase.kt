/*
 * Saves a rajya found by GPS as chosen. It copies its id, names, icon, section and city count into
 * a RajyaDataEntity that is marked both selected and onboarding-selected, and inserts it through
 * the rajya DAO.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import com.valbeto.features.locationselection.data.GpsRajya
import com.valbeto.libraries.appcoredatabase.city.RajyaDataEntity
import kotlinx.coroutines.CoroutineDispatcher

class SelectGpsRajyaUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<GpsRajya, Unit>(coroutineDispatcher) {
    override suspend fun execute(parameters: GpsRajya) {
        // No limit check or prior lookup is done, so this insert alone decides how the rajya is
        // stored.
        locationSelectionRepository.localDataSource.rajyaDao.insertRajyaData(
            RajyaDataEntity(
                rajyaId = parameters.id,
                dispName = parameters.dispName,
                engName = parameters.engName,
                imgUrlSuffix = parameters.iconUrl,
                position = parameters.section,
                selected = true,
                isActive = true,
                priority = parameters.cityCount,
            ),
        )
    }
}
