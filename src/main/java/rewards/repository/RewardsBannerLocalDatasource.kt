/*
 * The rewards banner's local side: the analytics preferences that keep when the banners were last
 * fetched.
 */
package rewards.repository

import app.data.rewards.RewardsBannerDao
import credentials.AuthTokenStore
import settings.AnalyticsTracker

class RewardsBannerLocalDatasource(val analyticsTracker: AnalyticsTracker) {
    /** The banner table, in the form the refresh worker builds this source with */
    lateinit var rewardsBannerDao: RewardsBannerDao
    var userAppData: AuthTokenStore? = null

    val rewardsBannerInfoDao get() = rewardsBannerDao

    constructor(rewardsBannerDao: RewardsBannerDao, userAppData: AuthTokenStore, analyticsTracker: AnalyticsTracker) : this(analyticsTracker) {
        this.rewardsBannerDao = rewardsBannerDao
        this.userAppData = userAppData
    }
}
