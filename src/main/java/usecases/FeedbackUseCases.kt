/*
 * The feedback screen's sources and premium feedback data (see feedbackdi.FeedbackModule): the
 * user's local sources (create), the subscription tables (createWithStores), and the premium
 * member's feedback text over the subscription repository and those sources (1).
 */
package usecases

import app.login3.LoginLocalDataSource
import app.offer.deps.OfferDependencies
import app.profile.domain.GetFeedbackPremiumDataUseCase
import app.subscription.SubscriptionCommonRepository
import app.subscription2.SubscriptionIntroPrefs
import app.user.local.UserLocalDataSources
import data.subscription.SubscriptionConfigDao
import data.subscription.SubscriptionStatusDao
import javax.inject.Provider
import kotlinx.coroutines.CoroutineDispatcher
import onboard.data.OnboardLocalDataSource
import subscription.SubscriptionCommonLocalDataSource

/**
 * Groups two factories whose Provider lambdas build a new object on every get(), reading each
 * wrapped provider at that moment. Nothing is cached here, so two get() calls give two instances.
 */
object FeedbackUseCases {
    @JvmStatic
    fun create(profile: Provider<OfferDependencies>, login: Provider<LoginLocalDataSource>, onboard: Provider<*>) =
        Provider { UserLocalDataSources(profile.get(), login.get(), onboard.get() as OnboardLocalDataSource) }

    /**
     * Both DAO providers are untyped and cast inside get(). The preferences provider is typed and
     * passed through as is.
     */
    @JvmStatic
    fun createWithStores(statusDao: Provider<*>, configDao: Provider<*>, preferences: Provider<SubscriptionIntroPrefs>) =
        Provider {
            SubscriptionCommonLocalDataSource(
                statusDao.get() as SubscriptionStatusDao,
                configDao.get() as SubscriptionConfigDao,
                preferences.get(),
            )
        }
}

/**
 * Only index 1 builds a use case. Each get() reads all three providers anew.
 */
class SubmitFeedbackUseCaseFactory(
    private val repository: Provider<SubscriptionCommonRepository>,
    private val sources: Provider<UserLocalDataSources>,
    private val dispatcher: Provider<CoroutineDispatcher>,
    private val index: Int,
) : Provider<Any> {
    /**
     * Any other index throws an AssertionError carrying it; index 2, for example, fails as
     * AssertionError(2).
     */
    override fun get(): Any = when (index) {
        1 -> GetFeedbackPremiumDataUseCase(repository.get(), sources.get(), dispatcher.get())
        else -> throw AssertionError(index)
    }
}
