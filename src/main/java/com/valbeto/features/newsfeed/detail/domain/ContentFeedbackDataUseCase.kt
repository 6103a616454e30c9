/*
 * Fetches the feedback email text for an article by passing the content ID and title from the view
 * model's request data to the repository, on the dispatcher given to the base use case.
 */
package com.valbeto.features.newsfeed.detail.domain

import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository
import com.valbeto.features.newsfeed.detail.ui.NewsDetailViewModel
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

internal class ContentFeedbackDataUseCase(
    private val newsDetailRepository: NewsDetailRepository,
    private val coroutineDispatcher: CoroutineDispatcher,
) :
    SuspendUseCase<NewsDetailViewModel.ContentFeedbackEmailRequestData, String>(coroutineDispatcher) {
    override suspend fun execute(data: NewsDetailViewModel.ContentFeedbackEmailRequestData): String {
        return newsDetailRepository.getFeedbackData(data.contentId, data.newsTitle)
    }
}
