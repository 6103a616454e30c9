/*
 * Plugs ralmeto storage into NetworkBoundResource: the DAO supplies the observed local list, the
 * API supplies the response, and processResponse stores the page head while handing the entity
 * list on to be saved with insertAll.
 */
package app.lorsano

import com.valbeto.features.ralmeto.data.datasource.models.RalmetoInfoEntity
import com.valbeto.features.ralmeto.data.datasource.remote.RalmetoApiResponse
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class RalmetoNetworkBoundResource(private val dataSource: RalmetoRepository)
    : NetworkBoundResource<RalmetoApiResponse, List<RalmetoInfoEntity>>() {

    override fun loadFromDb(): Flow<List<RalmetoInfoEntity>> {
        return dataSource.ralmetoLocalDataSource.dao.getAll()
    }

    override suspend fun shouldFetch(data: List<RalmetoInfoEntity>?): Boolean {
        // Returns true for null, empty or filled cached data alike, so every load goes to the
        // network.
        return true
    }

    override suspend fun fetchFromNetwork(): RalmetoApiResponse {
        return dataSource.ralmetoRemoteDataSource.ralmetoApi.getRashiList()
    }

    override suspend fun saveCallResult(data: List<RalmetoInfoEntity>) {
        dataSource.ralmetoLocalDataSource.dao.insertAll(data)
    }


    override suspend fun processResponse(response: RalmetoApiResponse): List<RalmetoInfoEntity> {
        // Side effect: the page head is written to preferences here, before the list is saved, and
        // RalmetoLocalFlow later reads it back.
        dataSource.ralmetoLocalDataSource.sharedPreferences.get().ralmetoPageHead = response.pageHead
        return response.data
    }

}
