/*
 * Wraps an integer flow so that collecting it yields events built from the view model's style
 * lookup.
 */
package com.valbeto.features.newsfeed.detail.ui

import event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each text style value of the upstream flow to an event carrying its style.
 */
internal class StyleFlow(
    private val upstream: Flow<Int>,
    private val viewModel: NewsDetailViewModel
) : Flow<Event<Int>> {
    
    override suspend fun collect(collector: FlowCollector<Event<Int>>) {
        // Nothing runs until collected, and each collect call starts a fresh collection of the
        // upstream flow.
        upstream.collect(StyleFlowCollector(collector, viewModel))
    }
}
