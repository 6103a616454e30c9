/*
 * The notification events and the share text they go with. A posted notification, a tap on one and
 * each tray action is tracked with the notification's properties (id, title, category, channel,
 * delivery type); the share text is the headline, the link and the category line that every share
 * sheet of the app sends.
 */
package notification.tracking

import app.notification3.ActionData
import app.notification3.StickyNotificationInfo
import com.valbeto.notification.model.NotificationInfo
import notification.BatchConfig
import tracking.TrackingFacade
import tracking.TrackingOptions

object NotificationEvents {

    fun buildShareMessage(headLine: String?, shareUrl: String?, categoryName: String?): String =
        listOfNotNull(headLine?.takeIf { it.isNotBlank() }, shareUrl?.takeIf { it.isNotBlank() }, categoryName?.takeIf { it.isNotBlank() }?.let { "#$it" })
            .joinToString("\n\n")

    fun buildShareText(message: String?, actionUrl: String?, channelName: String?): String =
        buildShareMessage(message, actionUrl, channelName)

    fun buildNotificationProperties(info: NotificationInfo): Map<String, Any?> = mapOf(
        "Notification ID" to info.nId,
        "Notification Title" to info.message,
        "Content ID" to info.contentId,
        "Content Category" to info.contentCategory,
        "Channel" to info.channelName,
        "Layout Type" to info.notificationType,
        "Delivery Type" to info.deliveryTypes,
    )

    fun buildRichProperties(info: StickyNotificationInfo): Map<String, Any?> = mapOf(
        "Notification ID" to info.nId,
        "Notification Title" to info.message,
        "Content ID" to info.contentId,
        "Content Category" to info.contentCategory,
        "Channel" to info.channelName,
        "Delivery Type" to info.deliveryTypes,
        "Sticky" to true,
    )

    fun fromActionData(actionInfo: ActionData): Map<String, Any?> = mapOf(
        "Notification ID" to actionInfo.nId,
        "Notification Title" to actionInfo.message,
        "Content ID" to actionInfo.contentId,
        "Channel" to actionInfo.channelName,
        "Action" to actionInfo.actionType,
    )

    /** A notification was posted: its properties with the batch settings it was posted under. */
    fun trackNotificationResult(result: BatchConfig, properties: Map<String, Any?>) {
        TrackingFacade.trackEvent("Notification Delivered", properties + ("Batch Size" to result.batchSize), TrackingOptions())
    }

    fun trackInteraction(properties: Map<String, Any?>) {
        TrackingFacade.trackEvent("Notification Clicked", properties, TrackingOptions())
    }

    /** A tray action: 2 is a share, 3 a "not useful". */
    fun trackAction(properties: Map<String, Any?>, actionCode: Int) {
        TrackingFacade.trackEvent(if (actionCode == 2) "Notification Shared" else "Notification Not Useful", properties, TrackingOptions())
    }
}
