/*
 * Reports feed widget impressions, carousel scrolls and clicks through the base track method. All
 * three events use the same keys for source, one-based position, widget id as text, category and
 * content type, so events for one widget line up. The shown and scrolled events add the story
 * count and the id list. The clicked event adds the CTA and optional details of the tapped item.
 */
package com.valbeto.libraries.newscommonmodels.grid.telemetry

class FeedWidgetTelemetry : BaseGridTelemetry() {
    fun trackFeedWidgetShown(
        widgetId: Long,
        widgetCategory: String?,
        index: Int,
        source: String,
        widgetType: String,
        storyCount: String,
        storiesId: List<Long>,
    ) {
        // A widget at index 4 reports Index 5, and widget id 77 is sent as "77". The id list goes
        // out as a new mutable copy, not the caller's list.
        track(
            eventName = "Feed Widget Shown",
            propertyMap = mutableMapOf(
                "Source" to source,
                "Index" to index + 1,
                "Widget ID" to widgetId.toString(),
                "Category" to widgetCategory,
                "Content Type" to widgetType,
                "Count" to storyCount,
                "Content ID List" to storiesId.toMutableList(),
            )
        )
    }

    fun trackFeedWidgetScrolled(
        widgetId: Long,
        widgetCategory: String?,
        index: Int,
        source: String,
        widgetType: String,
        storyCount: String,
        storiesId: List<Long>,
        scrollDepthIndex: Int
    ) {
        // Same payload as the shown event plus "Scroll Depth", which is sent exactly as passed in.
        track(
            eventName = "Feed Widget Carousel Scrolled",
            propertyMap = mutableMapOf(
                "Source" to source,
                "Index" to index + 1,
                "Widget ID" to widgetId.toString(),
                "Category" to widgetCategory,
                "Content Type" to widgetType,
                "Count" to storyCount,
                "Content ID List" to storiesId.toMutableList(),
                "Scroll Depth" to scrollDepthIndex
            )
        )
    }

    fun trackFeedWidgetClicked(
        widgetId: Long,
        widgetCategory: String?,
        index: Int,
        source: String,
        widgetType: String,
        clickSource: String,
        contentId: Long? = null,
        contentTitle: String? = null,
        scrollDepthIndex: Int? = null
    ) {
        // The content id and scroll depth stay null when absent. Otherwise content id 42 is sent
        // as "42", and scroll depth 2 is sent as 3.
        track(
            eventName = "Feed Widget Clicked",
            propertyMap = mutableMapOf(
                "Source" to source,
                "Index" to index + 1,
                "Widget ID" to widgetId.toString(),
                "Category" to widgetCategory,
                "Content Type" to widgetType,
                "CTA" to clickSource,
                "Content Title" to contentTitle,
                "Content ID" to contentId?.toString(),
                "Scroll Depth" to scrollDepthIndex?.plus(1)
            )
        )
    }
}
