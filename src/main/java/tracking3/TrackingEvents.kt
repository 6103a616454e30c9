/*
 * Turns a TrackingData into an ordered map of analytics property names to values, and sends an
 * invite-sheet event through TrackingFacade; both use the one shared TrackingOptions value.
 */
package tracking3

import tracking.TrackingFacade
import tracking.TrackingOptions

object TrackingEvents {

    @JvmField
    val config = TrackingOptions(true, true, false)

    @JvmStatic
    fun toAnalyticsMap(trackingData: TrackingData): LinkedHashMap<String, String?> = with(trackingData) {
        // linkedMapOf keeps insertion order, so properties come out in the listed order, and null
        // fields stay in the map as null values rather than being dropped.
        linkedMapOf(
            "Source" to source,
            "Content ID" to contentId,
            "Content Category" to contentCategory,
            "Content Title" to contentTitle,
            "Author Name" to authorName,
            "Content Type" to contentType,
            "Published Datetime" to publishedDatetime,
            "Destination" to destination,
            "Sharing Method" to shareMethod,
            "Entity Type" to entityType,
            "Entity URL" to entityUrl,
            "Sub Source" to subSource,
            "Icon Type" to iconType,
            "Flow Type" to flowType
        ).apply {
            // Page Number is appended last, and only when the title has non-whitespace text, so
            // null, empty or blank titles leave the key out.
            if (!pageNumberTitle.isNullOrBlank())
                this["Page Number"] = pageNumberTitle
        }
    }


    @JvmStatic
    fun trackInviteSheetOpened(
        trackingData: TrackingData,
        inviteType: String?
    ) {
        TrackingFacade.trackEvent(
            "Invite Sheet Opened",
            mapOf(
                "Source" to trackingData.source,
                "Invite Type" to inviteType
            ),
            config
        )
    }
}
