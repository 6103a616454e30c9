/*
 * Fetches the logged-in user's marks for the given stories and stores them in the local table,
 * which the screens observe; the stored rows are the result.
 */
package app.activities2

import com.valbeto.libraries.appcoredatabase.socialscommons.ActivitiesCountsEntity
import com.valbeto.libraries.socialactivitiescount.data.datasource.remote.dto.ActivitiesCountDataDTO
import network.datasources.NetworkOnlyResource

class ActivitiesCountRepository(
    private val dataSources: ActivitiesCountDataSources,
    private val storyIds: List<Long>,
) : NetworkOnlyResource<ActivitiesCountDataDTO, List<ActivitiesCountsEntity>>() {

    override suspend fun fetchFromNetwork(): ActivitiesCountDataDTO =
        dataSources.api.getActivitiesCount(storyIds.joinToString(","))

    override suspend fun processResponse(response: ActivitiesCountDataDTO): List<ActivitiesCountsEntity> {
        val entities = response.data.map { ActivitiesCountsEntity(storyId = it.storyId, bookmark = it.bookmark) }
        dataSources.dataSource.activitiesCountsDao.insertAll(entities)
        return entities
    }
}
