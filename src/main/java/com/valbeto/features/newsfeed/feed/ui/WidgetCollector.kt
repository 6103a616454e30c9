/*
 * Takes widget content results from a flow and writes every value that unwraps to non-null into
 * the view model's widget LiveData.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.network.result.Result
import app.update.unwrap
import contenttype.ContentType
import kotlinx.coroutines.flow.FlowCollector

class WidgetCollector (private val model: NewsFeedViewModel): FlowCollector<Result<ContentType>> {
    override suspend fun emit(value: Result<ContentType>) {
        // A null unwrap is skipped, so the previous widget value stays in place.
        value.unwrap()?.let {
            model._widgetLiveData.value = it
        }
    }
}
