/*
 * Supplies the fetch, load, mapping and save steps of the explore categories cache for the
 * NetworkBoundResource base class. Categories from the API become entities, and the fixed e-paper
 * entry is added in front of them on save. shouldFetch always returns true, so a network request
 * is made on every use even when cached rows exist.
 */
package app.explore.repository

import com.valbeto.features.explore.data.dataSource.remote.ExploreDataDTO
import com.valbeto.libraries.appcoredatabase.explore.ExploreDataEntity
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class ExploreBoundResource(private val dataSources: ExploreSources) :
    NetworkBoundResource<ExploreDataDTO, List<ExploreDataEntity>>() {

    override suspend fun fetchFromNetwork(): ExploreDataDTO {
        return dataSources.exploreRemoteDataSource.exploreListApi.getCategories()
    }

    override fun loadFromDb(): Flow<List<ExploreDataEntity>> {
        return dataSources.exploreLocalDataSource.exploreDao.observeAll()
    }

    override suspend fun processResponse(response: ExploreDataDTO): List<ExploreDataEntity> {
        return response.cats.map {
            val entity = ExploreDataEntity(
                it.id,
                it.nameEn,
                it.displayName,
                it.meta?.toString(),
            )
            entity
        }
    }

    // The e-paper entry is always stored first.
    override suspend fun saveCallResult(items: List<ExploreDataEntity>) {
        // The list is copied so the caller's list is not changed by the insert below.
        val updatedItems = items.toMutableList()
        // For example, 3 fetched categories make 4 rows, with the e-paper entry at index 0 and the
        // categories shifted to indices 1 to 3.
        updatedItems.add(0, dataSources.ePaperExploreDataEntity)
        dataSources.exploreLocalDataSource.exploreDao.clearAndInsertExploreDataList(ArrayList(updatedItems))
    }

    override suspend fun shouldFetch(items: List<ExploreDataEntity>?): Boolean {
        return true
    }

    override fun checkForCollection(): Boolean {
        return true
    }
}
