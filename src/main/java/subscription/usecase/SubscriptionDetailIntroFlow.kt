/*
 * Turns a stream of subscription data into the data for the detailed intro screen. collect wraps
 * the receiving collector in DetailIntroCollector and collects upstream through it, so each
 * upstream value is mapped and passed on in the same coroutine, with no buffering. Nothing is
 * shared between collections. Success and SuccessAndLoading values are rebuilt as
 * SubscriptionIntroData and keep their wrapper kind, while Failure and Loading pass through
 * untouched. Nothing runs until collect is called, and each call starts a new upstream collection.
 */
package subscription.usecase

import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import subscription2.SubscriptionIntroData
import app.network.result.Result

class SubscriptionDetailIntroFlow(
    private val upstream: Flow<Result<SubscriptionData>>
) : Flow<Result<SubscriptionIntroData>> {

    override suspend fun collect(collector: FlowCollector<Result<SubscriptionIntroData>>) {
        // A new collector is built on every collect call, so separate collections never share a
        // downstream.
        upstream.collect(DetailIntroCollector(collector))
    }

    class DetailIntroCollector(
        private val downstream: FlowCollector<Result<SubscriptionIntroData>>
    ) : FlowCollector<Result<SubscriptionData>> {

        override suspend fun emit(value: Result<SubscriptionData>) {
            // The when has no else branch, so a new Result subtype makes this fail to compile
            // instead of being silently dropped.
            val mappedResult = when (value) {

                /* ---------- Success ---------- */
                is Result.Success -> {
                    val data = value.data
                    // Either entity may be null. A missing config leads to the all-null branch. A
                    // missing status makes isSubscribed false, because null never equals "ACTIVE".
                    val introConfig = data.subscriptionConfigEntity?.subsIntroConfig
                    val subscriptionStatus = data.subscriptionStatusEntity?.subscriptionStatus

                    val introData = if (introConfig != null) {
                        var primaryCta: String? = null
                        var secondaryCta: String? = null

                        // map is used only for its side effects and its list is discarded. Types
                        // other than PREMIUM and TRIAL are ignored, and a later entry of the same
                        // type overwrites an earlier one: PREMIUM "A" then PREMIUM "B" gives "B".
                        // An empty list leaves both texts null but still sets the header.
                        introConfig.cta.map {
                            when (it.type) {
                                "PREMIUM" -> primaryCta = it.text
                                "TRIAL" -> secondaryCta = it.text
                            }
                        }

                        // The header comes from detailHeader. FetchSubscriptionIntroFlow
                        // reads header instead.
                        SubscriptionIntroData(
                            header = introConfig.detailHeader,
                            trialText = secondaryCta,
                            premiumText = primaryCta,
                            isSubscriptionActive = subscriptionStatus == "ACTIVE"
                        )
                    } else {
                        // Even with no intro config, subscription status is still reported.
                        SubscriptionIntroData(
                            header = null,
                            trialText = null,
                            premiumText = null,
                            isSubscriptionActive = subscriptionStatus == "ACTIVE"
                        )
                    }

                    Result.Success(introData)
                }

                /* ---------- SuccessAndLoading ---------- */
                is Result.SuccessAndLoading -> {
                    // This repeats the Success mapping but wraps the result in SuccessAndLoading,
                    // so downstream still sees that a refresh is pending. Edit both blocks
                    // together.
                    val data = value.data
                    val introConfig = data.subscriptionConfigEntity?.subsIntroConfig
                    val subscriptionStatus = data.subscriptionStatusEntity?.subscriptionStatus

                    val introData = if (introConfig != null) {
                        var primaryCta: String? = null
                        var secondaryCta: String? = null
                        introConfig.cta.map {
                            when (it.type) {
                                "PREMIUM" -> primaryCta = it.text
                                "TRIAL" -> secondaryCta = it.text
                            }
                        }
                        SubscriptionIntroData(
                            header = introConfig.detailHeader,
                            trialText = secondaryCta,
                            premiumText = primaryCta,
                            isSubscriptionActive = subscriptionStatus == "ACTIVE"
                        )
                    } else {
                        SubscriptionIntroData(
                            header = null,
                            trialText = null,
                            premiumText = null,
                            isSubscriptionActive = subscriptionStatus == "ACTIVE"
                        )
                    }

                    Result.SuccessAndLoading(introData)
                }

                /* ---------- No-op pass-through ---------- */
                is Result.Error -> value
                is Result.Loading -> value
            }

            // This suspends until downstream accepts the value, and any exception it throws
            // propagates out of upstream.collect.
            downstream.emit(mappedResult)
        }
    }
}
