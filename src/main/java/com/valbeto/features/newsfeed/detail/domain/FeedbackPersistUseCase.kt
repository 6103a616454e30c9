/*
 * Saves a user's answers to an article's feedback questions through the repository, packing the
 * content ID, type, questions and timestamp into a FeedbackInfo, and does nothing when no question
 * has an answer.
 */
package com.valbeto.features.newsfeed.detail.domain

import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository
import com.valbeto.libraries.newscommonmodels.detail.data.FeedbackInfo
import com.valbeto.libraries.newscommonmodels.detail.data.Question
import kotlinx.coroutines.CoroutineDispatcher
import app.domain.usecase.SuspendUseCase

class FeedbackPersistUseCase(
    dispatcher: CoroutineDispatcher,
    private val newsDetailRepository: NewsDetailRepository,
) : SuspendUseCase<FeedbackPersistUseCase.Params, Unit>(dispatcher) {

    override suspend fun execute(params: Params) {
        // Only persist when at least one question has been answered.
        val hasFeedbackRespond = params.questions.any { it.value >= 0 }
        if (!hasFeedbackRespond)
            return

        val info = FeedbackInfo(
            contentId = params.contentId,
            contentType = params.contentType,
            questions = params.questions,
            timestamp = params.timestamp
        )
        newsDetailRepository.saveFeedback(info)
    }

    data class Params(
        val contentId: Long,
        val contentType: String,
        val questions: List<Question>,
        val timestamp: Long,
    )

}
