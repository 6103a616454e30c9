/*
 * Drives the magazine list through NetworkBoundResource, with Room as the cache and the
 * edition-list API as the network. The database flow supplies the data, and each response's
 * editions are saved into it. As a side effect, the response's status code and display message are
 * written into shared Ref holders, which MappedListingFlow can read when the same Ref objects are
 * passed to it.
 */
package di.factories

import com.valbeto.epaper.magazine.data.MagazineApiResponse
import com.valbeto.epaper.magazine.data.MagazineInfo
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource
import kotlin.jvm.internal.Ref

class MagazineNetworkBoundResource(
    val statCodeRef: Ref.IntRef,
    val displayMsgRef: Ref.ObjectRef<String>,
    val dataSources: MagazineDataSources,
    val date: String
) : NetworkBoundResource<MagazineApiResponse, List<MagazineInfo>>() {

    override suspend fun fetchFromNetwork(): MagazineApiResponse {
        return dataSources.magazineRemoteDataSource.magazineApiService.fetchEditionList(date)
    }

    override fun loadFromDb(): Flow<List<MagazineInfo>?> {
        return dataSources.magazineLocalDataSource.magazineDao.getAllMagazines()
    }

    /**
     * Writes the status fields before returning the editions, so the Refs hold the values from
     * this response before its rows are saved.
     */
    override suspend fun processResponse(response: MagazineApiResponse): List<MagazineInfo> {
        statCodeRef.element = response.statCode
        displayMsgRef.element = response.displayMsg
        return response.list
    }

    /**
     * Always true, so the API is called on every load, even when cached rows exist.
     */
    override suspend fun shouldFetch(data: List<MagazineInfo>?): Boolean = true

    override suspend fun saveCallResult(data: List<MagazineInfo>) {
        dataSources.magazineLocalDataSource.magazineDao.insertAll(data)
    }
}
