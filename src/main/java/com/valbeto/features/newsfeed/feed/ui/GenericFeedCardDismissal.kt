/*
 * Dismisses a generic feed card after a delay: it waits, runs the view model's dismiss use case on
 * the card, then tracks the dismissal with the card id, title and position.
 */
package com.valbeto.features.newsfeed.feed.ui

import com.valbeto.libraries.newscommonmodels.feed.models.feeditems.VelsaVexFeedItem
import kotlinx.coroutines.delay

class GenericFeedCardDismissal(private val timeDelayInMillis:Long,private val model: NewsFeedViewModel,private val velsaVexFeedItem:VelsaVexFeedItem,private val title:String?,private val position:Int) {
    suspend fun dismiss() {
        // If the coroutine is cancelled during the wait, delay throws and neither the dismissal
        // nor the tracking runs.
        delay(timeDelayInMillis)
        model.genericFeedCardDismissUseCase(velsaVexFeedItem)
        model.newsFeedTelemetry.trackFeedVelsaVexDismissed(velsaVexFeedItem.data.trackingEvent,title,position)
    }
}
