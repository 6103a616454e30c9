/*
 * Records, through the detail repository, whether the metered paywall prompt has run for one
 * story, passing the story id and flag from Params. The dispatcher goes to the base use case.
 */
package com.valbeto.features.newsfeed.detail.domain

import app.domain.usecase.SuspendUseCase
import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository
import kotlinx.coroutines.CoroutineDispatcher

internal class MarkMeteredPaywallPromptUseCase(
    private val newsDetailRepository: NewsDetailRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<MarkMeteredPaywallPromptUseCase.Params, Unit>(
    dispatcher,
) {
    override suspend fun execute(params: Params) {
        newsDetailRepository.markMeteredPaywallPromptExecuted(params.storyID, params.executed)
    }

    data class Params(
        val storyID: Long,
        val executed: Boolean,
    )
}
