/*
 * Syncs category preferences from the network into the local database through the
 * NetworkBoundResource hooks. fetchFromNetwork gets the response from the remote service,
 * processResponse turns each DTO entry into a CysaTraDataEntity, saveCallResult inserts that
 * list through the repository's DAO, and loadFromDb observes the stored rows as a Flow.
 */
package app.cysatra

import com.valbeto.features.categorypreference.data.datasource.remotedatasource.dto.CategoriesPrefResponseDto
import com.valbeto.libraries.appcoredatabase.categorypreference.CysaTraDataEntity
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class CysaTraSyncResource(
    private val repository: CysaTraRepository
) : NetworkBoundResource<
    CategoriesPrefResponseDto,
    List<CysaTraDataEntity>,>() {

    override suspend fun processResponse(response: CategoriesPrefResponseDto): List<CysaTraDataEntity> {
        // Fields are passed by position as categoryId, displayName, nameEn, img, selected, so this
        // order must match the entity constructor's parameter order.
        return response.categoryPrefs.map { it.run { CysaTraDataEntity(id, displayName, nameEn, img, selected) } }
    }

    override suspend fun saveCallResult(item: List<CysaTraDataEntity>) {
        // Insert into DB
        repository.cysaTraLocalDataSource.dao.insertCategories(item)
    }

    override fun loadFromDb(): Flow<List<CysaTraDataEntity>> {
        // Observe data from local database
        return repository.cysaTraLocalDataSource.dao.getAllOrdered()
    }

    override suspend fun shouldFetch(data: List<CysaTraDataEntity>?): Boolean {
        // Cached rows, including a null list, are ignored, so every sync goes to the network.
        return true
    }

    override suspend fun fetchFromNetwork(): CategoriesPrefResponseDto {
        return repository.cysaTraRemoteDataSource.cysaTraAPIService.getCategoryPrefs()
    }

    override fun checkForCollection(): Boolean {
        return true
    }
}
