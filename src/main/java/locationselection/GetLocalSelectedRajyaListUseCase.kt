/*
 * Loads every Rajya row from the local DAO and copies each one field by field into a
 * RajyaSelectionData, carrying the selected flag along. No sorting or filtering is applied.
 */
package locationselection

import app.domain.usecase.SuspendUseCase
import app.factory5.LocationSelectionRepository
import com.valbeto.features.locationselection.data.remotedatasource.RajyaSelectionData
import kotlinx.coroutines.CoroutineDispatcher

/**
 * 로컬 DB 에 저장된 Rajya 목록을 불러와
 * RajyaSelectionData 목록으로 변환해 반환한다.
 */
class GetLocalSelectedRajyaListUseCase(
    private val repository: LocationSelectionRepository,
    coroutineDispatcher: CoroutineDispatcher
) : SuspendUseCase<Unit, List<RajyaSelectionData>>(coroutineDispatcher) {

    override suspend fun execute(parameters: Unit): List<RajyaSelectionData> {
        // Only the locally selected rows, in table order, unlike RajyaListFlow, which sorts.
        val list = repository.localDataSource.rajyaDataDao.getLocallySelectedRajyaData()
        return list.map {
            RajyaSelectionData(
                id = it.rajyaId,
                name = it.dispName,
                nameEn = it.engName,
                iconUrl = it.imgUrlSuffix,
                section = it.position,
                selected = it.selected,
                localSelect = it.isActive,
                cityCount = it.priority,
            )
        }
    }
}
