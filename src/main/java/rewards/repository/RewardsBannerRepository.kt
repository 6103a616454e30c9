/*
 * Supplies each step of NetworkBoundResource for reward banners. Cached rows are read from the
 * DAO, filtered by the app version it is given. The network is always queried, and each response is
 * mapped to entities that replace the stored ones through the same DAO.
 */
package rewards.repository

import com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity
import com.valbeto.libraries.rewardcommons.data.datasource.remote.RewardsBannerDto
import kotlinx.coroutines.flow.Flow
import network.datasources.NetworkBoundResource

class RewardsBannerRepository(
    private val dependencies: RewardsBannerContext,
    private val appVersion: Long,
) : NetworkBoundResource<RewardsBannerDto, List<RewardsBannerInfoEntity>>() {
    override fun loadFromDb(): Flow<List<RewardsBannerInfoEntity>> =
        dependencies.rewardsBannerLocalDataSource.rewardsBannerInfoDao.getRewardBanners(appVersion)


    /**
     * Always true, so every load goes to the network even when cached banners exist.
     */
    override suspend fun shouldFetch(data: List<RewardsBannerInfoEntity>?): Boolean = true

    override suspend fun processResponse(response: RewardsBannerDto): List<RewardsBannerInfoEntity> =
        response.banners.map {
            // Each banner becomes one entity. The deeplink is stored via toString, and the Android
            // minimum version becomes minAppVersion.
            RewardsBannerInfoEntity(
                id = it.bannerItemId,
                title = it.bannerText,
                imgUrl = it.imageUrl,
                bgColor = it.bgColor,
                deeplink = it.deeplink.toString(),
                minAppVersion = it.minAppVersionAndroid
            )
        }

    override suspend fun saveCallResult(data: List<RewardsBannerInfoEntity>) {
        dependencies.rewardsBannerLocalDataSource.rewardsBannerInfoDao.clearAndInsertRewardBanners(data)
    }

    /**
     * The request carries the referralInstallViaValidLink onboarding flag, read from onboarding
     * preferences at fetch time.
     */
    override suspend fun fetchFromNetwork(): RewardsBannerDto =
        dependencies.rewardsBannerRemoteDataSource.service.fetchBanners(
            dependencies.onboardLocalDataSource.onboardingPreferences.get().referralInstallViaValidLink.orEmpty()
        )

}
