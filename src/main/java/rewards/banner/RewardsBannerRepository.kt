/*
 * Holds the rewards banner DAO, app info and analytics tracker as constructor dependencies and
 * declares no members of its own.
 */
package rewards.banner

import appinfo.IApp
import settings.AnalyticsTracker
import app.data.rewards.RewardsBannerDao

class RewardsBannerRepository(
    private val rewardsBannerInfoDao: RewardsBannerDao,
    private val appInfo: IApp<String, Int, Boolean, Float>,
    private val rewardsSharedPreferences: AnalyticsTracker,
)
