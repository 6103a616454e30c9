/*
 * The onboarding local source over the rewards login controller's preference store.
 */
package rewardslocal

import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences

class RewardsLocalDataSourceFactory(private val store: Provider<UserPreferences>) : Provider<OnboardLocalDataSource> {
    /**
     * The dispatcher is fixed to Dispatchers.IO, not injected, and the store is read lazily once,
     * on first use.
     */
    override fun get(): OnboardLocalDataSource = OnboardLocalDataSource(DoubleCheck.lazy(store), Dispatchers.IO)

    companion object {
        @JvmStatic
        fun create(store: Provider<UserPreferences>) = RewardsLocalDataSourceFactory(store)
    }
}
