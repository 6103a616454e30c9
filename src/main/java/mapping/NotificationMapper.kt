/*
 * Turns a pushed or pulled notification, as the server sends it, into the NotificationInfo that the
 * controller checks, posts and stores: each field carried over, the deep link object as its JSON
 * text.
 */
package mapping

import com.valbeto.notification.model.NotificationInfo
import com.valbeto.notification.model.NotificationResponse

object NotificationMapper {
    fun toNotificationInfo(response: NotificationResponse): NotificationInfo = NotificationInfo(
        nId = response.nId,
        title = response.title,
        message = response.message,
        contentCategory = response.contentCategory,
        imageUrl = response.imageUrl,
        localDeepLink = response.localDeepLink?.toString().orEmpty(),
        limitCategoryName = response.limitCategoryName,
        limitCount = response.limitCount,
        dnd = response.dnd,
        minAppVersion = response.minAppVersion,
        isVideo = response.isVideo,
        actionList = response.actionList,
        pholders = response.pholders,
        placeholders = response.placeholderList?.toMutableList(),
        notificationType = response.notificationType,
        serverTime = response.serverTime,
        time = response.time,
        notificationId = response.notificationId,
        deleteNtid = response.deleteNtid,
        channelName = response.channelName,
        branchDeeplink = response.branchDeeplink,
        contentId = response.contentId,
        clearNotificationTray = response.clearNotificationTray,
    )
}
