/*
 * Bundles the subscription API holder and local stores used by the resources here, and reads the
 * cached membership status.
 */
package subscription.payment

import app.feedback.FeedbackConfig
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import subscription.SubscriptionCommonLocalDataSource as SubscriptionLocalDataSource
import subscription.data.SubscriptionApiHolder

class SubscriptionDataRepository(
  val subscriptionRemoteDataSource: SubscriptionApiHolder,
  val subscriptionCommonLocalDataSource: SubscriptionLocalDataSource,
  val subscriptionLocalDataSource: FeedbackConfig,
) {
  val remoteDataSource get() = subscriptionRemoteDataSource
  val localDataSource get() = subscriptionCommonLocalDataSource

  /**
   * Returns null when no status row is stored; otherwise the stored entity's subscriptionStatus
   * string.
   */
  suspend fun getMembershipStatus(): String? {
    val entity: SubscriptionStatusEntity? =
      subscriptionCommonLocalDataSource
        .subscriptionStatusDao
        .getSubscriptionStatus()
    return entity?.subscriptionStatus
  }
}
