/*
 * Turns a stream of nullable subscription rows into a stream of premium-active flags, one flag for
 * each row emitted.
 */
package app.premium

import app.network.result.Result
import com.valbeto.libraries.appcoredatabase.subscriptioncommons.SubscriptionStatusEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects subscription status from the local database and emits Success(true) when an active PREMIUM row exists,
 * Success(false) otherwise.
 */
class PremiumActiveFlow(
  private val upstream: Flow<SubscriptionStatusEntity?>,
) : Flow<Result.Success<Boolean>> {

  /**
   * A fresh collector is attached on each collect, and it emits once for every upstream item,
   * including repeats of the same flag.
   */
  override suspend fun collect(collector: FlowCollector<Result.Success<Boolean>>) {
    upstream.collect(PremiumActiveFlowCollector(collector))
  }

  private class PremiumActiveFlowCollector(
    private val collector: FlowCollector<Result.Success<Boolean>>,
  ) : FlowCollector<SubscriptionStatusEntity?> {
    /**
     * Both fields must match exactly, so a null row gives false and a PREMIUM row whose status is
     * not ACTIVE also gives false.
     */
    override suspend fun emit(status: SubscriptionStatusEntity?) {
      collector.emit(
        Result.Success(
          status?.let { it.subscriptionType == "PREMIUM" && it.subscriptionStatus == "ACTIVE" }
            ?: false
        ),
      )
    }
  }
}
