/*
 * Collects the widget use case's flow for the view model's category id, handing every emission to
 * a WidgetCollector.
 */
package com.valbeto.features.newsfeed.feed.ui

import app.widget2.WidgetUseCase

class WidgetLoader(private val widgetUseCase: WidgetUseCase,private val model :NewsFeedViewModel) {
    suspend fun load() {
       widgetUseCase(model.categoryInfoParcel.catId)
           .collect(WidgetCollector(model))
    }
}
