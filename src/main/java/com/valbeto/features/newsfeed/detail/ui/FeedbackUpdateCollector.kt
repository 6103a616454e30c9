/*
 * Handles each feedback update result. It pushes the new feedback component into the view model,
 * rebuilds the merged data, submits the feedback, and shows a toast when the feedback is complete.
 */
package com.valbeto.features.newsfeed.detail.ui

import com.valbeto.features.newsfeed.detail.domain.FeedbackUpdateUseCase
import feedback.ui.FeedbackWidgetViewHolder
import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result
import app.update.ResultUnwrapper

/**
 * Flow collector for feedback updates
 */
internal class FeedbackUpdateCollector(
    private val viewModel: NewsDetailViewModel,
    private val feedbackUpdateInfo: FeedbackWidgetViewHolder.FeedbackUpdateInfo
) : FlowCollector<Result<FeedbackUpdateUseCase.FeedbackUpdateResult>> {
    
    override suspend fun emit(value: Result<FeedbackUpdateUseCase.FeedbackUpdateResult>) {
        // Results with no value are dropped entirely, with no live data change, merge or
        // submission.
        val result = ResultUnwrapper.valueOrNull(value) ?: return
        
        viewModel._feedbackLiveData.value = Result.Success(result.feedbackDataComponent)
        viewModel.mergeData()
        viewModel.submitFeedback(feedbackUpdateInfo)
        
        // The toast comes after the submission and appears only for completed feedback.
        if (result.isFeedbackCompleted()) {
            viewModel.showFeedbackCompleteToast()
        }
    }
}
