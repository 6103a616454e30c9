/*
 * Sets a story's read flag through the news feed repository. Param bundles the story id, whether
 * it was read and an optional last-modified timestamp, and each value is passed through unchanged.
 */
package com.valbeto.features.newsfeed.feed.domain

import app.domain.usecase.SuspendUseCase
import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import kotlinx.coroutines.CoroutineDispatcher

class MarkStoryReadUseCase(
    private val newsFeedRepository: NewsFeedRepository,
    dispatcher: CoroutineDispatcher
): SuspendUseCase<MarkStoryReadUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        newsFeedRepository.markNewsStoryRead(param.storyId, param.hadRead, param.lastModifiedTimeStamp)
    }

    data class Param(
        val storyId: Long,
        val hadRead: Boolean,
        val lastModifiedTimeStamp: Long?
    )
}
