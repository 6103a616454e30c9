/*
 * Records one answer in a feedback widget and emits the rebuilt feedback component, as a
 * single-value flow, on the dispatcher passed to the base use case. It copies the question list,
 * replaces the answered entry, then counts the questions whose value is still negative. Every
 * question's disable flag is set to whether that count is zero. The result also reports whether
 * the feedback is complete.
 */
package com.valbeto.features.newsfeed.detail.domain

import app.domain.usecase.FlowUseCase
import app.feedback.model.FeedbackWidget
import app.network.result.Result
import com.valbeto.features.newsfeed.detail.ui.DataItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FeedbackUpdateUseCase(
    dispatcher: CoroutineDispatcher,
) : FlowUseCase<FeedbackUpdateUseCase.Params, FeedbackUpdateUseCase.FeedbackUpdateResult>(
    dispatcher
) {

    override fun execute(parameters: Params): Flow<Result<FeedbackUpdateResult>> =
        flow {
            val updatedQuestions = parameters.feedbackDataComponent.feedbackWidget.questions.toMutableList()
            // feedbackItemPos must be a valid index into the questions, or the copy throws inside
            // the flow; the input component's own list is never mutated.
            val updatedQuestion = updatedQuestions[parameters.feedbackItemPos].copy(
                value = parameters.updatedValue
            )
            updatedQuestions[parameters.feedbackItemPos] = updatedQuestion

            // Number of questions that are still unanswered
            val feedbackCount = updatedQuestions.count { it.value < 0 }

            emit(
                Result.Success(
                    FeedbackUpdateResult(
                        DataItem.FeedbackDataComponent(
                            FeedbackWidget(
                                questions = updatedQuestions.map {
                                    // Example: values 2, -1, 4 give a count of 1, so every
                                    // question ends up enabled; once the -1 is answered the count
                                    // is 0 and all are disabled. Only questions whose flag differs
                                    // are copied.
                                    if (it.isDisabled != (feedbackCount == 0)) {
                                        it.copy(isDisabled = feedbackCount == 0)
                                    } else {
                                        it
                                    }
                                }
                            )
                        ),
                        isFeedbackCompleted = feedbackCount == 0
                    )
                )
            )
        }

    /**
     * updatedValue replaces the value of the question at feedbackItemPos.
     */
    data class Params(
        val feedbackDataComponent: DataItem.FeedbackDataComponent,
        val feedbackItemPos: Int,
        val updatedValue: Int
    )

    /**
     * isFeedbackCompleted is true exactly when no question's value is negative.
     */
    data class FeedbackUpdateResult(
        val feedbackDataComponent: DataItem.FeedbackDataComponent,
        val isFeedbackCompleted: Boolean
    )
}
