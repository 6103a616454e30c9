/*
 * Sends feed widget analytics events through TrackingFacade with fixed tracking options. Each
 * event starts from a shared property map of the current screen, its section, the content id and
 * the title. Click events add a Category entry on top of that map.
 */
package com.valbeto.features.newsfeed.banner.utils

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class WidgetTelemetry(private val screenInfo: ScreenInfo) {

    private val trackingOptions =
        TrackingOptions(
            true,
            true,
            false,
            false
        )

    private fun coreWidgetPropertyMap(contentId: String, contentTitle: String?) = mapOf(
        Pair("Source", screenInfo.current),
        Pair("Source Section", screenInfo.section),
        Pair("Content ID", contentId),
        Pair("Content Title", contentTitle),
    )

    fun trackWidgetItemClicked(widgetId: String, title: String?, category: String?) {
        TrackingFacade.trackEvent(
            eventName = "Feed Widget Item Selected",
            propertyMap = coreWidgetPropertyMap(
                contentId = widgetId,
                contentTitle = title
            ) + mapOf(Pair("Category", category)),
            trackRequestOption = trackingOptions
        )
    }

    /**
     * Nothing here limits how often this runs, unlike the banner show event: every call sends an
     * event, so callers must avoid repeats.
     */
    fun trackWidgetShownOnce(widgetId: String, title: String?) {
        TrackingFacade.trackEvent(
            eventName = "Feed Widget Shown",
            propertyMap = coreWidgetPropertyMap(
                contentId = widgetId,
                contentTitle = title
            ),
            trackRequestOption = trackingOptions
        )
    }
}
