/*
 * Asks the repository to shuffle the news feed, running through SuspendUseCase on the supplied
 * dispatcher; with Unit input and output, callers only await completion.
 */
package com.valbeto.features.newsfeed.feed.domain

import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

class ShuffleNewsFeedUseCase(
    private val newsFeedRepository: NewsFeedRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<Unit, Unit>(dispatcher) {
    override suspend fun execute(input: Unit) {
        newsFeedRepository.shuffleNewsFeed()
    }

}
