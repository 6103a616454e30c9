/*
 * Converts a stream of subscription data into the data for the intro screen. collect wraps the
 * receiver in IntroCollector and collects upstream through it, so each value is mapped and
 * forwarded in the same coroutine, without buffering or state kept between values. Success and
 * SuccessAndLoading are rebuilt with SubscriptionIntroData and keep their kind, while Failure and
 * Loading are forwarded as they are.
 */
package subscription.usecase

import com.valbeto.libraries.subscriptioncommons.data.repository.SubscriptionData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import subscription2.SubscriptionIntroData
import app.network.result.Result

class FetchSubscriptionIntroFlow(
    private val upstream: Flow<Result<SubscriptionData>>
) : Flow<Result<SubscriptionIntroData>> {

    override suspend fun collect(collector: FlowCollector<Result<SubscriptionIntroData>>) {
        // A new IntroCollector per call keeps concurrent collections independent.
        upstream.collect(IntroCollector(collector))
    }

    class IntroCollector(
        private val downstream: FlowCollector<Result<SubscriptionIntroData>>
    ) : FlowCollector<Result<SubscriptionData>> {

        override suspend fun emit(value: Result<SubscriptionData>) {
            // Because this when has no else branch, adding a Result subtype forces a new branch
            // here at compile time.
            val mappedResult = when (value) {

                /* ---------- Success ---------- */
                is Result.Success -> {
                    val data = value.data
                    // A null config entity or subsIntroConfig selects the all-null branch. A null
                    // status entity makes isSubscribed false.
                    val introConfig = data.subscriptionConfigEntity?.subsIntroConfig
                    val subscriptionStatus = data.subscriptionStatusEntity?.subscriptionStatus

                    val introData = if (introConfig != null) {
                        var primaryCta: String? = null
                        var secondaryCta: String? = null

                        // map runs only for its assignments. PREMIUM fills the primary text and
                        // TRIAL fills the secondary text, and repeats overwrite: TRIAL "X" then
                        // TRIAL "Y" leaves "Y". Other types are skipped.
                        introConfig.cta.map {
                            when (it.type) {
                                "PREMIUM" -> primaryCta = it.text
                                "TRIAL" -> secondaryCta = it.text
                            }
                        }

                        // The header comes from header, while SubscriptionDetailIntroFlow
                        // uses detailHeader from the same config.
                        SubscriptionIntroData(
                            header = introConfig.header,
                            trialText = secondaryCta,
                            premiumText = primaryCta,
                            isSubscriptionActive = subscriptionStatus == "ACTIVE"
                        )
                    } else {
                        // The subscription flag is kept even when the intro config is missing.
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
                    // This mirrors the Success mapping but wraps the result in SuccessAndLoading,
                    // so a pending refresh stays visible. Change both blocks together.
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
                            header = introConfig.header,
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

            // This suspends until downstream consumes the value. Its failures propagate out
            // through upstream.collect.
            downstream.emit(mappedResult)
        }
    }
}
