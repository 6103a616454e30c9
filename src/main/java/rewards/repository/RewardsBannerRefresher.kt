/*
 * Refreshes reward banners through NetworkOnlyResource. fetchFromNetwork requests banners with the
 * onboarding referral flag, and processResponse writes them to the banner DAO before returning the
 * response.
 */
package rewards.repository

import com.valbeto.libraries.appcoredatabase.rewards.RewardsBannerInfoEntity
import com.valbeto.libraries.rewardcommons.data.datasource.remote.RewardsBannerDto
import network.datasources.NetworkOnlyResource

class RewardsBannerRefresher(
    private val dependencies: RewardsBannerContext
) : NetworkOnlyResource<RewardsBannerDto, RewardsBannerDto>() {
    override suspend fun processResponse(response: RewardsBannerDto): RewardsBannerDto {
        // This mapping matches RewardsBannerRepository.processResponse, so keep the two in step
        // when the entity changes.
        dependencies.rewardsBannerLocalDataSource.rewardsBannerInfoDao.clearAndInsertRewardBanners(
            response.banners.map {
                RewardsBannerInfoEntity(
                    id = it.bannerItemId,
                    title = it.bannerText,
                    imgUrl = it.imageUrl,
                    bgColor = it.bgColor,
                    deeplink = it.deeplink.toString(),
                    minAppVersion = it.minAppVersionAndroid
                )
            }
        )
        // Returns the DTO as received rather than the stored entities, so callers see the network
        // values.
        return response
    }

    override suspend fun fetchFromNetwork(): RewardsBannerDto {
        return dependencies.rewardsBannerRemoteDataSource.service.fetchBanners(
            dependencies.onboardLocalDataSource.onboardingPreferences.get().referralInstallViaValidLink.orEmpty()
        )
    }
}
