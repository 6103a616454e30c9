/*
 * Maps a notification payload's short JSON keys onto readable Kotlin properties, so decoded data
 * is read through these names rather than the wire keys.
 */
package com.valbeto.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field except localDeepLink has a default, so its key may be missing and decoding still
 * succeeds; "link" has no default and is required in the input unless the Json configuration
 * relaxes this. A missing "time" is filled with the current clock at the moment of decoding, not a
 * server value.
 */
@Serializable
data class NotificationResponse(
    @SerialName("ntid") val nId: String = "",
    @SerialName("title") val title: String = "",
    @SerialName("desc") val message: String = "",
    @SerialName("contentCategory") val contentCategory: String = "",
    @SerialName("img") val imageUrl: String = "",
    @SerialName("link") val localDeepLink: JsonObject?,
    @SerialName("limitCategory") val limitCategoryName: String = "",
    @SerialName("limitCount") val limitCount: Int = 100,
    @SerialName("dnd") val dnd: Boolean = true,
    @SerialName("minAppVer") val minAppVersion: Int = 1,
    @SerialName("playIcon") val isVideo: Boolean = false,
    @SerialName("actions") val actionList: List<Actions>? = null,
    @SerialName("placeholders") val pholders: Placeholders? = null,
    @SerialName("fillers") val placeholderList: List<Placeholder>? = null,
    @SerialName("layoutType") val notificationType: Int = 2,
    @SerialName("sentTime") val serverTime: Long = 0,
    @SerialName("time") val time: Long = System.currentTimeMillis(),
    @SerialName("notificationId") val notificationId: Int = 0,
    @SerialName("deleteNtid") val deleteNtid: String? = null,
    @SerialName("osCh") val channelName: String? = null,
    @SerialName("branch_deeplink") val branchDeeplink: String? = null,
    @SerialName("contentId") val contentId: String? = null,
    @SerialName("clearNT") val clearNotificationTray: Boolean = false,
)
