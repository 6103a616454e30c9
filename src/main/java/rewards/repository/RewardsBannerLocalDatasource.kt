/*
 * The rewards banner's local side: the analytics preferences that keep when the banners were last
 * fetched.
 */
package rewards.repository

import app.data.rewards.RewardsBannerDao
import appinfo.IApp
import credentials.AuthTokenStore
import settings.AnalyticsTracker

class RewardsBannerLocalDatasource(val analyticsTracker: AnalyticsTracker) {
    /** The banner table, in the form the refresh worker builds this source with */
    lateinit var rewardsBannerDao: RewardsBannerDao
    var userAppData: AuthTokenStore? = null
    /** The app's identity, whose version picks the stored banners that suit it (read by the banners' stream) */
    lateinit var appInfo: IApp<String, Int, Boolean, Float>

    val rewardsBannerInfoDao get() = rewardsBannerDao

    constructor(rewardsBannerDao: RewardsBannerDao, userAppData: AuthTokenStore, analyticsTracker: AnalyticsTracker, appInfo: IApp<String, Int, Boolean, Float>? = null) : this(analyticsTracker) {
        this.rewardsBannerDao = rewardsBannerDao
        this.userAppData = userAppData
        if (appInfo != null) this.appInfo = appInfo
    }
}
