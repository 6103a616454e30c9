/*
 * The login flow controller's use cases (see logindi.LoginModule), each from a source and a
 * dispatcher; the index, fixed when the flow's graph is wired, picks which one: the login check
 * (create), the rewards-banner refresh (22), the referral validation data (17), and the onboarding
 * state that the last two read (ServiceFactory.create).
 */
package repositories

import app.login3.IsLoggedInUseCase
import app.login3.LoginRepository
import app.providers.GetReferralValidationDataUseCase
import dagger.internal.DoubleCheck
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import onboard.data.UserPreferences
import rewards.repository.RewardsBannerContext
import rewards2.RewardsBannerRefreshUseCase

class RepositoryFactory(
    private val source: Provider<*>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val index: Int,
) : Provider<Any> {
    override fun get(): Any = when (index) {
        0 -> IsLoggedInUseCase(source.get() as LoginRepository, dispatcher.get())
        22 -> RewardsBannerRefreshUseCase(source.get() as RewardsBannerContext, dispatcher.get())
        else -> throw AssertionError(index)
    }

    companion object {
        @JvmStatic
        fun create(source: Provider<*>, dispatcher: Provider<CoroutineDispatcher>) = RepositoryFactory(source, dispatcher, 0)
    }
}

class UserFactory(
    private val source: Provider<*>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val index: Int,
) : Provider<Any> {
    override fun get(): Any = when (index) {
        17 -> GetReferralValidationDataUseCase(source.get() as OnboardLocalDataSource, dispatcher.get())
        else -> throw AssertionError(index)
    }
}

class ServiceFactory(
    private val preferences: Provider<UserPreferences>,
    private val dispatcher: Provider<CoroutineDispatcher>,
) : Provider<OnboardLocalDataSource> {
    override fun get() = OnboardLocalDataSource(DoubleCheck.lazy(preferences), dispatcher.get())

    companion object {
        @JvmStatic
        fun create(preferences: Provider<UserPreferences>, dispatcher: Provider<CoroutineDispatcher>) =
            ServiceFactory(preferences, dispatcher)
    }
}
