/*
 * The login flow controller's rewards-banner cache (see logindi.LoginModule): the local banner
 * source, one per flow.
 */
package cache

import javax.inject.Provider
import rewards.repository.RewardsBannerLocalDatasource

class CacheFactory(private val localSource: Provider<RewardsBannerLocalDatasource>) : Provider<RewardsBannerLocalDatasource> {
    override fun get(): RewardsBannerLocalDatasource = localSource.get()

    companion object {
        @JvmStatic
        fun create(localSource: Provider<RewardsBannerLocalDatasource>) = CacheFactory(localSource)
    }
}
