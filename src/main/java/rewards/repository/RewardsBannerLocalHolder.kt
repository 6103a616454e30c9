/*
 * Wraps the local banner data source alone, without remote or onboarding sources.
 */
package rewards.repository

class RewardsBannerLocalHolder(
    val rewardsBannerLocalDataSource: RewardsBannerLocalDatasource
)
