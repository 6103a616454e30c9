/*
 * Downstream half of StyleFlow: each upstream integer is passed through the view model's style
 * lookup and forwarded, wrapped in an event.
 */
package com.valbeto.features.newsfeed.detail.ui

import event.Event
import kotlinx.coroutines.flow.FlowCollector

/**
 * Style flow collector that transforms style integers into Events
 */
internal class StyleFlowCollector(
    private val collector: FlowCollector<Event<Int>>,
    private val viewModel: NewsDetailViewModel
) : FlowCollector<Int> {
    
    override suspend fun emit(value: Int) {
        val eventValue = viewModel.getStyle(value)
        // Emits one event per value, in upstream order.
        collector.emit(Event(eventValue))
    }
}
