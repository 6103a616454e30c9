/*
 * Hands out a new rewards banner logger, which needs nothing.
 */
package dispatcherfactory

import app.rewards2.RewardsBannerLogger
import javax.inject.Provider

class DispatcherProviderFactory : Provider<RewardsBannerLogger> {
    override fun get() = RewardsBannerLogger()

    object InstanceHolder {
        @JvmField
        val INSTANCE = DispatcherProviderFactory()
    }
}
