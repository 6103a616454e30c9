/*
 * Repeatedly asks the repository whether a story's blog has entries beyond the given old IDs. It
 * waits a remotely configured interval before each check and emits every result into one
 * long-lived flow until the collector stops or an error occurs.
 */
package com.valbeto.features.newsfeed.detail.domain

import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository
import app.config.flags.RemoteConfigFlag.BlogAutoRefreshThresholdFlag
import app.features.FeatureRegistry
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import app.network.result.Result
import app.domain.usecase.FlowUseCase

class CheckBlogUpdatesUseCase(
    private val newsDetailRepository: NewsDetailRepository,
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<CheckBlogUpdatesUseCase.Params, Int>(dispatcher) {

    override fun execute(parameters: Params): Flow<Result<Int>> {
        val featureProviders = FeatureRegistry.featureProviders
        // The flag is read once per execute call and treated as seconds, so 30 becomes 30000 ms;
        // changing the flag affects only flows created afterwards.
        val refreshIntervalThresHoldInMillis = FeatureRegistry.resolve(
            BlogAutoRefreshThresholdFlag
        ) * 1000L
        // Polls for new blog entries after every interval until the collector stops.
        return flow {
            while (true) {
                // Waiting before the call means the first check happens one full interval after
                // collection starts, not immediately.
                delay(refreshIntervalThresHoldInMillis)
                val result = newsDetailRepository.checkNewBlogUpdates(
                    storyId = parameters.storyID,
                    refreshToken = parameters.refreshToken,
                    oldBlogIds = parameters.oldBlogIds,
                )
                emit(result)
            }
        }.catch {
            // An exception from the delay or the repository call becomes a single Result.Error
            // emission, after which the flow completes and polling stops.
            emit(Result.Error(it))
        }
    }

    data class Params(
        val storyID: Long,
        val refreshToken: String?,
        val oldBlogIds: List<Long>,
    )
}
