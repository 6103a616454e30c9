/*
 * The onboarding controller's stored onboarding state over its preferences (see
 * onboarddi.OnBoardModule).
 */
package datastore

import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences

class DataStoreFactory(private val preferences: Provider<*>, private val index: Int) : Provider<Any> {
    override fun get(): Any = when (index) {
        @Suppress("UNCHECKED_CAST")
        5 -> OnboardLocalDataSource(DoubleCheck.lazy(preferences as Provider<UserPreferences>), Dispatchers.IO)
        else -> throw AssertionError(index)
    }
}
