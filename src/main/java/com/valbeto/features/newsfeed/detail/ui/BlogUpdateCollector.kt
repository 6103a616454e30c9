/*
 * Turns each blog update result into a count and publishes it to the view model's live data,
 * wrapped in an event.
 */
package com.valbeto.features.newsfeed.detail.ui

import event.Event
import kotlinx.coroutines.flow.FlowCollector
import app.network.result.Result
import app.update.ResultUnwrapper

/**
 * Flow collector that publishes the latest blog update count
 */
internal class BlogUpdateCollector(
    private val viewModel: NewsDetailViewModel
) : FlowCollector<Result<Int>> {
    
    override suspend fun emit(value: Result<Int>) {
        // A result with no value becomes 0, so observers always receive a count.
        val blogCount = ResultUnwrapper.valueOrNull(value) ?: 0
        viewModel._blogUpdateLiveData.value = Event(blogCount)
    }
}
