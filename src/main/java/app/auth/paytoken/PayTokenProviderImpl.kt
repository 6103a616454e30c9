/*
 * Supplies the pay token, either fetched anew through the subscription use case or read from the
 * stored subscription status. refreshToken wraps the use case's flow in TokenResultFlow, waits for
 * the first Success or Error and returns that success's pt, while getAuthToken only reads the
 * local DAO.
 */
package app.auth.paytoken

import android.util.Log
import app.network.result.Result
import app.subscription.SubscriptionCommonRepository
import kotlinx.coroutines.flow.first
import timber.log.Timber
import subscription3.SubscriptionUseCase

class PayTokenProviderImpl(
    private val authTokenProviderUseCase: SubscriptionUseCase,
    private val subscriptionCommonRepository: SubscriptionCommonRepository,
) : PayTokenProvider {
    override suspend fun fetchUpdatedToken(): String? {
        val flow = TokenResultFlow(authTokenProviderUseCase("PayTokenProviderImpl"))
        // first() stops collecting after one value and throws if the flow ends without a Success
        // or Error.
        return when (val result = flow.first()) {
            is Result.Success -> {
                if (Timber.treeCount > 0) {
                    Timber.log(
                        Log.VERBOSE,
                        null as Throwable?,
                        " PayTokenProviderImpl ${result.data.subscriptionStatusEntity?.pt} ",
                    )
                }
                result.data.subscriptionStatusEntity?.pt
            }

            is Result.Error -> {
                if (Timber.treeCount > 0) {
                    Timber.log(Log.VERBOSE, null as Throwable?, " PayTokenProviderImpl : other cases $result ")
                }
                null
            }

            else -> {
                throw IllegalAccessException("Result should be Success or Error for PayTokenProviderImpl")
            }
        }
    }

    override suspend fun getStoredToken(): String? {
        // Makes no refresh call and returns null when no status is stored.
        return subscriptionCommonRepository.localDataSource.subscriptionStatusDao.getSubscriptionStatus()?.pt
    }
}
