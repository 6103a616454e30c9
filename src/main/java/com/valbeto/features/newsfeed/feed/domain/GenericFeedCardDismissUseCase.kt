/*
 * Dismisses a generic feed card by handing the card item straight to the news feed repository,
 * running as a suspend use case on the given dispatcher and returning nothing.
 */
package com.valbeto.features.newsfeed.feed.domain

import com.valbeto.features.newsfeed.feed.repository.NewsFeedRepository
import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VelsaVexFeedItem
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

class GenericFeedCardDismissUseCase(
    private val newsFeedRepository: NewsFeedRepository,
    dispatcher: CoroutineDispatcher,
) : SuspendUseCase<VelsaVexFeedItem, Unit>(dispatcher) {
    override suspend fun execute(parameters: VelsaVexFeedItem) {
        newsFeedRepository.onDismissVelsaVexFeedItem(parameters)
    }
}
