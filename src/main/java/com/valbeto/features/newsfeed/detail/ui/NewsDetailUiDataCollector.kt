/*
 * Pushes each UI-data result into the view model. Every emission updates the live detail data, but
 * only the first one also sets the main data. On success it checks for a nudge prompt, merges
 * data, handles share-nudge timing and tracks paywall stats. On error it tracks the error message.
 */
package com.valbeto.features.newsfeed.detail.ui

import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result

internal class NewsDetailUiDataCollector(
    private val viewModel: NewsDetailViewModel,
) : FlowCollector<Result<NewsDetailUiData>> {
    override suspend fun emit(value: Result<NewsDetailUiData>) {
        viewModel._newsDetailDataLiveData.value = value
        // compareAndSet flips the flag only once, so later emissions, including refreshes, never
        // reach _data.
        if (viewModel.isFirstDetailLoadSuccess.compareAndSet(false, true)) {
            viewModel._data.value = value
        }

        if (value is Result.Success) {
            viewModel.checkForNudgePromptIfAny(
                value.data.storyId,
                value.data.prompt,
                value.data.promptExecuted,
                value.data.articleLockType,
            )
            viewModel.mergeData()
            viewModel.handleShareNudgeTimeSpent()
            viewModel.trackPaywallStatsIfAny(value.data.paywallStatsData)
        } else if (value is Result.Error) {
            // A null exception message is tracked as "_".
            viewModel.trackLoadingErrorEvent(value.exception.message ?: "_")
        }

        // This runs for success and error results alike.
        viewModel.updateContentToNextArticleRatio(value)
    }
}
