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
        widgetName: String?,
        position: Int,
        sourceName: String,
        itemType: String,
        totalCount: String,
        storyIds: List<Long?>,
    ) {
        // A widget at index 4 reports Index 5, and widget id 77 is sent as "77". The id list goes
        // out as a new mutable copy, not the caller's list.
        track(
            eventName = "Feed Widget Shown",
            propertyMap = mutableMapOf(
                "Source" to sourceName,
                "Index" to position + 1,
                "Widget ID" to widgetId.toString(),
                "Category" to widgetName,
                "Content Type" to itemType,
                "Count" to totalCount,
                "Content ID List" to storyIds.toMutableList(),
            )
        )
    }

    fun trackFeedWidgetScrolled(
        widgetId: Long,
        widgetName: String?,
        position: Int,
        sourceName: String,
        itemType: String,
        totalCount: String,
        storyIds: List<Long?>,
        maxPosition: Int
    ) {
        // Same payload as the shown event plus "Scroll Depth", which is sent exactly as passed in.
        track(
            eventName = "Feed Widget Carousel Scrolled",
            propertyMap = mutableMapOf(
                "Source" to sourceName,
                "Index" to position + 1,
                "Widget ID" to widgetId.toString(),
                "Category" to widgetName,
                "Content Type" to itemType,
                "Count" to totalCount,
                "Content ID List" to storyIds.toMutableList(),
                "Scroll Depth" to maxPosition
            )
        )
    }

    fun trackFeedWidgetClicked(
        widgetId: Long,
        widgetName: String?,
        position: Int,
        sourceName: String,
        itemType: String,
        widgetButtonTag: String,
        storyId: Long? = null,
        storyTitle: String? = null,
        storyPos: Int? = null
    ) {
        // The content id and scroll depth stay null when absent. Otherwise content id 42 is sent
        // as "42", and scroll depth 2 is sent as 3.
        track(
            eventName = "Feed Widget Clicked",
            propertyMap = mutableMapOf(
                "Source" to sourceName,
                "Index" to position + 1,
                "Widget ID" to widgetId.toString(),
                "Category" to widgetName,
                "Content Type" to itemType,
                "CTA" to widgetButtonTag,
                "Content Title" to storyTitle,
                "Content ID" to storyId?.toString(),
                "Scroll Depth" to storyPos?.plus(1)
            )
        )
    }
}
