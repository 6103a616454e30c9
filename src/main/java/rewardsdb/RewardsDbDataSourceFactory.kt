/*
 * The rewards banners' local source: their table, the token store and the analytics tracker.
 */
package rewardsdb

import app.data.rewards.RewardsBannerDao
import credentials.AuthTokenStore
import javax.inject.Provider
import rewards.repository.RewardsBannerLocalDatasource
import settings.AnalyticsTracker

class RewardsDbDataSourceFactory(
    private val dao: Provider<RewardsBannerDao>,
    private val tokenStore: Provider<AuthTokenStore>,
    private val tracker: Provider<AnalyticsTracker>,
) : Provider<RewardsBannerLocalDatasource> {
    /**
     * The tracker-only constructor leaves rewardsBannerDao uninitialized and userAppData null, so
     * apply sets both before the source is returned; reading rewardsBannerInfoDao earlier would
     * throw.
     */
    override fun get() = RewardsBannerLocalDatasource(tracker.get()).apply {
        rewardsBannerDao = dao.get()
        userAppData = tokenStore.get()
    }

    companion object {
        /**
         * create forwards the three providers to the constructor.
         */
        @JvmStatic
        fun create(dao: Provider<RewardsBannerDao>, tokenStore: Provider<AuthTokenStore>, tracker: Provider<AnalyticsTracker>) =
            RewardsDbDataSourceFactory(dao, tokenStore, tracker)
    }
}
