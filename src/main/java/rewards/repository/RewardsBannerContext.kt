/*
 * Bundles the remote, local and onboarding data sources shared by the banner repository and
 * refresher, plus a lenient Json that ignores unknown keys.
 */
package rewards.repository

import kotlinx.serialization.json.Json
import onboard.data.OnboardLocalDataSource
import rewards.RewardsBannerRepository as RewardsBannerRemoteDataSource

class RewardsBannerContext(
    val rewardsBannerRemoteDataSource: RewardsBannerRemoteDataSource,
    val rewardsBannerLocalDataSource: RewardsBannerLocalDatasource,
    val onboardLocalDataSource: OnboardLocalDataSource
) {
    val json : Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }
}
