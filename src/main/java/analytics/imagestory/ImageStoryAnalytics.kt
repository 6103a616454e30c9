/*
 * Sends an Image Story Opened event through TrackingFacade, using the previous screen from
 * ScreenInfo as its source.
 */
package analytics.imagestory

import app.ui.base.ScreenInfo
import tracking.TrackingFacade
import tracking.TrackingOptions

class ImageStoryAnalytics(
    val screenInfo: ScreenInfo,
) {

    /**
     * Only Firebase is switched on for these events, while Comscore and Mixpanel stay off.
     */
    private val eventConfig = TrackingOptions(
        comscore = false,
        firebase = true,
        mixpanel = false,
    )

    /**
     * Both IDs become strings, but a null widgetId leaves a null value under Widget ID, which the
     * String? map type allows.
     */
    fun trackImageStoryOpened(contentId: Long, widgetId: Long?) {
        trackEvent(
            name = "Image Story Opened",
            params = mapOf(
                "Source" to screenInfo.previous,
                "Sub Source" to "Image Story Gallery",
                "Content ID" to contentId.toString(),
                "Widget ID" to widgetId?.toString(),
            ),
        )
    }

    fun trackEvent(
        name: String,
        params: Map<String, String?>,
    ) = TrackingFacade.trackEvent(
        eventName = name,
        propertyMap = params,
        trackRequestOption = eventConfig,
    )

}
