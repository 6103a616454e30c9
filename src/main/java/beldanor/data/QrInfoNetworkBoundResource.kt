/*
 * Network-bound QR info resource. It always refetches, maps the response to entities, and replaces
 * the cached rows with them. It reads the rows back as a flow, queried with the app's version
 * code.
 */
package beldanor.data

import com.valbeto.libraries.appcoredatabase.rewards.BeldaNorInfoEntity
import network.datasources.NetworkBoundResource
import dbflow.toDbFlow
import kotlinx.coroutines.flow.Flow
import com.valbeto.features.beldanor.data.QrInfoDto

/**
 * Fetch and cache Qr info items (networkBound)
 *
 * Also Store the QR info title in shared prefs
 */


class QrInfoNetworkBoundResource(private val repository: QrScanRepository) :
    NetworkBoundResource<QrInfoDto, List<BeldaNorInfoEntity>>() {

    /**
     * Returning true means every load hits the network, even when cached rows exist.
     */
    override suspend fun shouldFetch(data: List<BeldaNorInfoEntity>?): Boolean = true

    override fun loadFromDb(): Flow<List<BeldaNorInfoEntity>?> = with(repository.qrScanLocalDataSource) {
        beldaNorInfoDao.getRewardQrInfo(appInfo.versionCode.toLong())
    }.toDbFlow()

    override suspend fun saveCallResult(data: List<BeldaNorInfoEntity>) {
        repository.qrScanLocalDataSource.beldaNorInfoDao.clearAndInsertRewardQrInfoItems(data)
    }

    override suspend fun fetchFromNetwork(): QrInfoDto {
        // Fixed channel value sent as the path segment.
        val channel = "5483"
        return repository.qrScanRemoteDataSource.qrInfoApiService.fetchQrInfo(channel)
    }

    override suspend fun processResponse(response: QrInfoDto): List<BeldaNorInfoEntity> {
        val local = repository.qrScanLocalDataSource

        //store data in shared preferences
        local.rewardsSharedPreferences.get().qrInfoTitle = response.title

        return response.data.map {
            BeldaNorInfoEntity(
                it.id,
                it.title, it.imgUrl, it.subTitle,
                it.minAppVersion, it.maxAppVersion
            )
        }
    }
}
