/*
 * Loads every selected Rajya row from the local DAO and copies all eight fields, including
 * position and priority, into RajyaSelectionData. No sorting is applied.
 */
package locationselection

import com.valbeto.features.locationselection.data.remotedatasource.RajyaSelectionData
import kotlinx.coroutines.CoroutineDispatcher
import app.factory5.LocationSelectionRepository
import app.domain.usecase.SuspendUseCase

class FetchAllSelectedRajyaUseCase(
    private val locationSelectionRepository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, List<RajyaSelectionData>?>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): List<RajyaSelectionData>? {
        // The order is whatever the DAO returns, and the result is never null even though the type
        // allows it, since map always builds a list.
        return locationSelectionRepository.localDataSource.rajyaDataDao.getSelectedRajyaDataList().map {
            RajyaSelectionData(
                id = it.rajyaId,
                name = it.dispName,
                nameEn =  it.engName,
                iconUrl =  it.imgUrlSuffix,
                section =it.position,
                selected =  it.selected,
                localSelect =  it.isActive,
                cityCount = it.priority
            )
        }

    }


}
