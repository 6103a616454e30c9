/*
 * Loads a story's feedback questions through the repository and turns them into a feedback
 * component for the detail list, running as a suspend use case on the given dispatcher. A question
 * that already holds a value of zero or above is marked disabled, so only unanswered ones stay
 * open.
 */
package com.valbeto.features.newsfeed.detail.domain

import app.domain.usecase.SuspendUseCase
import app.feedback.model.FeedbackQuestion
import app.feedback.model.FeedbackWidget
import com.valbeto.features.newsfeed.detail.data.repository.NewsDetailRepository
import com.valbeto.features.newsfeed.detail.ui.DataItem
import kotlinx.coroutines.CoroutineDispatcher

internal class FetchFeedbackUseCase(
    dispatcher: CoroutineDispatcher,
    private val newsDetailRepository: NewsDetailRepository,
) : SuspendUseCase<FetchFeedbackUseCase.Params, DataItem.FeedbackDataComponent>(dispatcher) {

    override suspend fun execute(params: Params): DataItem.FeedbackDataComponent {
        with(params) {
            // A null from the repository becomes a thrown Exception, so callers get a failure
            // rather than an empty component.
            val feedbackInfo =
                newsDetailRepository.getFeedback(storyId, contentType) ?: throw Exception(
                    "no feedback found"
                )
            return DataItem.FeedbackDataComponent(
                FeedbackWidget(
                    questions = feedbackInfo.questions.map {
                        FeedbackQuestion(
                            qid = it.qid,
                            question = it.question,
                            value = it.value,
                            isDisabled = it.value >= 0
                        )
                    }
                )
            )
        }
    }

    data class Params(
        val storyId: Long,
        val contentType: String
    )
}
