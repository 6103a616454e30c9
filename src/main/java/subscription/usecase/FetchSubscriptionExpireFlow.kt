/*
 * Maps a stream of subscription data to the data shown for an expiring subscription. collect wraps
 * the receiver in ExpireCollector and collects upstream through it, so each value is converted and
 * forwarded in the same coroutine, with no buffering or shared state. Success and
 * SuccessAndLoading keep their wrapper kind around a new SubscriptionExpireData, and Failure and
 * Loading pass through unchanged.
 */
package subscription.usecase

import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import subscription2.SubscriptionExpireData
import app.network.result.Result

class FetchSubscriptionExpireFlow(
    private val upstream: Flow<Result<SubscriptionData>>
) : Flow<Result<SubscriptionExpireData>> {

    override suspend fun collect(collector: FlowCollector<Result<SubscriptionExpireData>>) {
        // A fresh ExpireCollector is created per collection.
        upstream.collect(ExpireCollector(collector))
    }

    class ExpireCollector(
        private val downstream: FlowCollector<Result<SubscriptionExpireData>>
    ) : FlowCollector<Result<SubscriptionData>> {

        override suspend fun emit(value: Result<SubscriptionData>) {
            val mappedResult = when (value) {

                /* ---------- Success ---------- */
                is Result.Success -> {
                    val data = value.data
                    // If the config entity or its expiryInfoConfig is null, the fallback with a
                    // null header and a null CTA is used.
                    val expireConfig = data.subscriptionConfigEntity?.expiryInfoConfig
                    // This is true only when the status is exactly "ACTIVE". A null status entity
                    // gives false.
                    val isSubscribed = data.subscriptionStatusEntity?.subscriptionStatus == "ACTIVE"

                    val expireData = if (expireConfig != null) {
                        var cta: String? = null

                        // Only PREMIUM entries are read, and the last one wins. TRIAL and other
                        // types are ignored, so a list holding only TRIAL leaves cta null while
                        // header stays set.
                        expireConfig.cta.map {
                            when (it.type) {
                                "PREMIUM" -> cta = it.text
                            }
                        }

                        SubscriptionExpireData(
                            header = expireConfig.header,
                            premiumText = cta,
                            isSubscriptionActive = isSubscribed
                        )
                    } else {
                        SubscriptionExpireData(
                            header = null,
                            premiumText = null,
                            isSubscriptionActive = isSubscribed
                        )
                    }

                    Result.Success(expireData)
                }

                /* ---------- SuccessAndLoading ---------- */
                is Result.SuccessAndLoading -> {
                    // This is the same mapping as Success, wrapped in SuccessAndLoading. Keep the
                    // two blocks in step.
                    val data = value.data
                    val expireConfig = data.subscriptionConfigEntity?.expiryInfoConfig
                    val isSubscribed = data.subscriptionStatusEntity?.subscriptionStatus == "ACTIVE"

                    val expireData = if (expireConfig != null) {
                        var cta: String? = null
                        expireConfig.cta.map {
                            when (it.type) {
                                "PREMIUM" -> cta = it.text
                            }
                        }
                        SubscriptionExpireData(
                            header = expireConfig.header,
                            premiumText = cta,
                            isSubscriptionActive = isSubscribed
                        )
                    } else {
                        SubscriptionExpireData(
                            header = null,
                            premiumText = null,
                            isSubscriptionActive = isSubscribed
                        )
                    }

                    Result.SuccessAndLoading(expireData)
                }

                /* ---------- No-op pass-through ---------- */
                is Result.Error -> value
                is Result.Loading -> value
            }

            // This suspends until downstream takes the value, and its exceptions surface through
            // upstream.collect.
            downstream.emit(mappedResult)
        }
    }
}
