/*
 * The onboarding local data source (consent state, country, onboarding flags) over the stored
 * onboarding preferences, as the consent screen's graph builds it.
 */
package presenters

import dagger.internal.DoubleCheck
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences
import javax.inject.Provider

class DataSourceFactory(
    private val preferences: Provider<UserPreferences>,
    private val dispatcher: Provider<CoroutineDispatcher>,
) : Provider<OnboardLocalDataSource> {
    override fun get() = OnboardLocalDataSource(DoubleCheck.lazy(preferences), dispatcher.get())

    companion object {
        @JvmStatic
        fun create(preferences: Provider<UserPreferences>, dispatcher: Provider<CoroutineDispatcher>) =
            DataSourceFactory(preferences, dispatcher)
    }
}
