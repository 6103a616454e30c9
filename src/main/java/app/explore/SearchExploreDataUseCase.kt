/*
 * Searches only the cached Explore entries. The query goes unchanged to the local DAO's search,
 * and each returned row is converted with toExploreData in the order the DAO gives it.
 */
package app.explore

import app.domain.usecase.SuspendUseCase
import app.explore.repository.ExploreSources
import app.explore.repository.ExploreDataMapper
import com.valbeto.features.explore.data.repository.ExploreData
import kotlinx.coroutines.CoroutineDispatcher

class SearchExploreDataUseCase(
    private val exploreDataRepository: ExploreSources,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<String, List<ExploreData>>(coroutineDispatcher) {

    override suspend fun execute(parameter: String): List<ExploreData> {
        return exploreDataRepository.exploreLocalDataSource.exploreDao.searchExploreData(parameter).map(ExploreDataMapper::toExploreData)
    }
}
