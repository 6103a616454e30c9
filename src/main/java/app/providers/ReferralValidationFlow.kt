/*
 * Turns a stream of raw referral-validation network results into a stream of ReferralResponse
 * values, each wrapped in Result.Success. Collecting ReferralValidationFlow subscribes to the
 * upstream flow through a MappingCollector. That collector logs each incoming result, maps it by
 * its kind and status, and forwards the mapped value to the original collector. On a success with
 * status 1 the collector also calls the use case's clear step, so the use case passed in must be
 * the one whose validation data should be cleared.
 */
package app.providers

import android.util.Log
import timber.log.Timber
import app.network.result.Result
import com.valbeto.features.rewardsreferral.data.repo.datasource.remote.ReferralValidationResponseDTO
import com.valbeto.libraries.actions.ActionTarget
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReferralValidationFlow(
    private val upstream: Flow<Result<ReferralValidationResponseDTO>>,
    private val useCase: ReferralRewardsValidationUseCase,
) : Flow<Result.Success<ReferralResponse>> {
    /**
     * Each collect call starts a fresh upstream collection with its own MappingCollector, so
     * nothing is shared between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Result.Success<ReferralResponse>>) {
        upstream.collect(MappingCollector(collector, useCase))
    }

    internal class MappingCollector(
        private val downstream: FlowCollector<Result.Success<ReferralResponse>>,
        private val useCase: ReferralRewardsValidationUseCase,
    ) : FlowCollector<Result<ReferralValidationResponseDTO>> {
        override suspend fun emit(value: Result<ReferralValidationResponseDTO>) {
            // The check comes first so the string template is only built when a logger exists.
            if (Timber.treeCount > 0) {
                Timber.log(Log.VERBOSE, null as Throwable?, "ReferralRewardsValidationUseCase: $value")
            }
            // Downstream never sees a failure: an error becomes a message response with status -1,
            // an empty message and a null reward type, and any other Result subtype becomes the
            // EMPTY response.
            val mapped = when (value) {
                is Result.Success -> {
                    val result = value.data.result
                    if (result.status == 1) {
                        val ctaMap = result.ctaMap
                        // Runs for every status-1 success before the response is built, with or
                        // without a CTA map; other statuses and errors skip it.
                        useCase.clearReferralValidationDataUseCase(Unit)
                        if (ctaMap != null) {
                            val target = ctaMap.actionTarget?.let {
                                // Only the enum name is lowercased, so the incoming string must
                                // already be all lowercase to match; a null or unmatched value
                                // leaves the target null.
                                ActionTarget.entries.firstOrNull { a -> a.name.lowercase() == it }
                            }
                            Result.Success(
                                ReferralResponse.ReferralActionableResponse(
                                    ctaMap.actionUrl, target, result.rewardType
                                )
                            )
                        } else {
                            Result.Success(
                                ReferralResponse.ReferralMessageResponse(
                                    result.status, result.message, result.rewardType
                                )
                            )
                        }
                    } else {
                        Result.Success(
                            ReferralResponse.ReferralMessageResponse(
                                result.status, result.message, result.rewardType
                            )
                        )
                    }
                }

                is Result.Error -> Result.Success(
                    ReferralResponse.ReferralMessageResponse(-1, "", null)
                )

                else -> Result.Success(
                    ReferralResponse.ReferralEmptyResponse
                )
            }
            // Emits in the collecting coroutine and suspends until the downstream collector
            // handles the value.
            downstream.emit(mapped)
        }
    }
}
