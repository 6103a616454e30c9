/*
 * Reports news feed interactions to TrackingFacade. These cover category and sub-category visits,
 * generic feed cards, the notification banner, refreshes, loading errors and video links. Every
 * public method builds a property map from its arguments and the ScreenInfo passed in, then sends
 * it through the private track helper. That helper uses the class-wide options unless a call
 * overrides them. The one piece of mutable state is a flag that limits the banner-shown event to
 * one report per instance. All other methods can be called in any order and as often as needed.
 */
package com.valbeto.libraries.newscommonmodels.telemetry

import com.valbeto.libraries.newscommonmodels.feed.ui.model.CategoryInfoParcel
import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class NewsFeedTelemetry(
    val screenInfo: ScreenInfo
) {
    private val trackingOptions: TrackingOptions = TrackingOptions(true, true, false)

    /**
     * Once set, the flag is never cleared, so it lasts for the lifetime of this object.
     */
    private var isNotificationPromptShownTriggered = false

    /**
     * This is the shared base for the generic card shown, clicked and dismissed events, and
     * trackingEvent becomes the Prompt Category. For example, a card at zero-based position 2 is
     * reported as Index 3.
     */
    private fun getVelsaVexCoreTelemetryMap(
        telemetryTitle: String? = null,
        index: Int,
        trackingEvent: String,
    ): Map<String, Any?> =
        mapOf(
            "Source" to screenInfo.current,
            "Prompt Type" to "Generic Card",
            "Prompt Title" to telemetryTitle,
            "Prompt Category" to trackingEvent,
            "Index" to index + 1 // Telemetry indexing starts from one
        )

    /**
     * Only Source varies here; it is read from screenInfo each time the map is built.
     */
    private fun getNotificationBannerPromptPropertiesMap(): Map<String, String> =
        mapOf(
            "Source" to screenInfo.current,
            "Prompt Type" to "Banner",
            "Prompt Title" to "Persistent Notification Nudge",
            "Prompt Category" to "Notification Permission",
        )

    private fun track(
        event: String,
        eventProps: Map<String, Any?>,
        userProps: Map<String, Any?>? = null,
        commonProps: Map<String, Any?>? = null,
        accumulatingDoubleProps: Map<String, Int>? = null,
        trackingOptions: TrackingOptions = this.trackingOptions
    ) {
        TrackingFacade.trackProperties(
            event,
            eventProps,
            mixpanelCounts = accumulatingDoubleProps,
            trackRequestOption = trackingOptions
        )
    }

    /**
     * Index is sent exactly as given, without the +1 shift used for generic cards.
     */
    private fun trackCategoryOpenEvent(
        categoryId: Long,
        categoryName: String?,
        index: Int,
        subSource: String?
    ) {
        val properties: Map<String, Any?> = mapOf(
            "Source" to screenInfo.previous,
            "Source Section" to screenInfo.section,
            "Category" to categoryName,
            "Category ID" to categoryId,
            "Index" to index,
            "Sub Source" to subSource
        )

        // Category visits pass a default-constructed TrackingOptions rather than the class-wide
        // instance; the sub-category event below does the same.
        track(
            event = "News Category Visited",
            eventProps = properties,
            trackingOptions = TrackingOptions()
        )
    }

    /**
     * The category name and id come from the parent parcel. The id and subCategoryName arguments
     * describe the sub category itself.
     */
    private fun trackSubCategoryOpenEvent(
        id: Long,
        subCategoryName: String?,
        index: Int,
        categoryParcel: CategoryInfoParcel,
        subSource: String?
    ) {
        val properties: Map<String, Any?> = mapOf(
            "Source" to screenInfo.previous,
            "Source Section" to screenInfo.section,
            "Category" to categoryParcel.catEngName,
            "Category ID" to categoryParcel.catId,
            "Index" to index,
            "Sub Category" to subCategoryName,
            "Sub Category ID" to id,
            "Sub Source" to subSource
        )

        track(
            event = "News Sub Category Visited",
            eventProps = properties,
            trackingOptions = TrackingOptions()
        )
    }

    /**
     * A non-null parcel marks the opened screen as a sub category. In that case the id and name
     * are reported as Sub Category fields under the parcel's category. With a null parcel, the
     * same id and name are reported as the category itself.
     */
    fun trackCategoryOpenEventOpenAsScreen(
        id: Long,
        categoryName: String?,
        index: Int,
        parcelExtra: CategoryInfoParcel?,
        subSource: String?
    ) {
        if (parcelExtra != null) {
            trackSubCategoryOpenEvent(id, categoryName, index, parcelExtra, subSource)
        } else {
            trackCategoryOpenEvent(id, categoryName, index, subSource)
        }
    }

    /**
     * Source is the previous screen and Screen is the current one, so the event records where the
     * user came from.
     */
    fun trackEmptyScreenShown() {
        val properties = mapOf(
            "Source" to screenInfo.previous,
            "Screen" to screenInfo.current,
        )
        track("Empty Screen Shown", properties)
    }

    fun trackFeedVelsaVexClicked(
        trackingEvent: String,
        telemetryTitle: String? = null,
        cta: String? = null,
        index: Int
    ) {
        // The CTA is added on top of the shared card map; a null cta is still sent, as a null
        // value.
        track(
            event = "In-App Prompt Clicked",
            eventProps = getVelsaVexCoreTelemetryMap(
                telemetryTitle = telemetryTitle,
                index = index,
                trackingEvent = trackingEvent
            ) + mapOf("CTA" to cta)
        )
    }

    fun trackFeedVelsaVexDismissed(
        trackingEvent: String,
        telemetryTitle: String? = null,
        index: Int
    ) {
        track(
            event = "In-App Prompt Dismissed",
            eventProps = getVelsaVexCoreTelemetryMap(
                telemetryTitle = telemetryTitle,
                index = index,
                trackingEvent = trackingEvent
            )
        )
    }

    fun trackFeedVelsaVexShown(
        trackingEvent: String,
        telemetryTitle: String? = null,
        index: Int
    ) {
        track(
            event = "In-App Prompt Shown",
            eventProps = getVelsaVexCoreTelemetryMap(
                telemetryTitle = telemetryTitle,
                index = index,
                trackingEvent = trackingEvent
            )
        )
    }

    /**
     * Source here is the current screen, while most other events in this class report the previous
     * screen.
     */
    fun trackFeedRefreshedEvent(method: String, parentCategoryId: Int) {
        val properties: Map<String, String> = mapOf(
            "Source" to screenInfo.current,
            "Method" to method
        )
        track("Feed Refreshed", properties)
    }

    fun trackLoadingErrorEvent(
        error: String,
        contentId: String
    ) {
        // The current screen name is sent as Content Type, and the previous screen as Source.
        val properties = mapOf(
            "Error" to error,
            "Content ID" to contentId,
            "Source" to screenInfo.previous,
            "Content Type" to screenInfo.current
        )

        track(
            "Loading Error",
            properties
        )
    }

    /**
     * Sends the same content id, source and content type as the loading error event, but without
     * the error text.
     */
    fun trackLoadingErrorRetriedEvent(contentId: String) {
        val properties = mapOf(
            "Content ID" to contentId,
            "Source" to screenInfo.previous,
            "Content Type" to screenInfo.current
        )

        track(
            "Loading Error Retried",
            properties
        )
    }

    fun trackNewsCategoryButtonClicked(categoryName: String?) {
        val properties = mapOf(
            "Source" to screenInfo.previous,
            "Category" to categoryName
        )
        track("News Category Button Clicked", properties)
    }

    /**
     * Clicks are not deduplicated; every call sends an event, unlike the shown event below.
     */
    fun trackNotificationBannerPromptClicked() {
        track(
            event = "In-App Prompt Clicked",
            eventProps = getNotificationBannerPromptPropertiesMap()
        )
    }

    /**
     * Only the first call on an instance sends an event. Every later call does nothing.
     */
    fun trackNotificationBannerPromptShown() {
        if (!isNotificationPromptShownTriggered) {
            isNotificationPromptShownTriggered = true
            track(
                event = "In-App Prompt Shown",
                eventProps = getNotificationBannerPromptPropertiesMap()
            )
        }
    }

    /**
     * Index is forwarded unchanged, with no shift by one.
     */
    fun trackViewAllVideosClicked(subSource: String, index: Int) {
        val properties: Map<String, Any?> = mapOf(
            "Source" to screenInfo.previous,
            "Sub Source" to subSource,
            "Index" to index
        )

        track(
            event = "See All Videos from Feed",
            eventProps = properties
        )
    }
}
