/*
 * Derives the user's SubscriptionState from the subscription status entity in the local database.
 * A missing entity counts as a new user.
 */
package app.epaper.domain

import app.domain.usecase.SuspendUseCase
import app.subscription.SubscriptionCommonRepository
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import kotlinx.coroutines.CoroutineDispatcher

class GetUserSubscriptionTypeUseCase(
    private val subscriptionDataRepository: SubscriptionCommonRepository,
    coroutineDispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, SubscriptionState>(coroutineDispatcher) {
    override suspend fun execute(parameters: Unit): SubscriptionState =
        run {
            // NEW_USER is the default kept when the dao returns null.
            var result = SubscriptionState.NEW_USER
            val subscriptionEntity: SubscriptionStatusEntity? =
                subscriptionDataRepository.localDataSource.subscriptionStatusDao.getSubscriptionStatus()
            subscriptionEntity?.let {
                result =
                    if (it.subscriptionType != "NEW") {
                        if (it.subscriptionStatus == "EXPIRED") {
                            if (it.subscriptionType == "PREMIUM") {
                                SubscriptionState.PREMIUM_EXPIRE
                            } else {
                                SubscriptionState.TRIAL_EXPIRE
                            }
                        } else {
                            SubscriptionState.ACTIVE
                        }
                    } else {
                        SubscriptionState.NEW_USER
                    }
            }
            return@run result
        }
}
