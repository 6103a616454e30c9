/*
 * Defines the Room row stored in the sticky_notification_info table for a sticky notification.
 * Several columns are stored under names that differ from their properties, for example message
 * maps to desc and localDeepLink maps to link.
 */
package com.valbeto.notification.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity("sticky_notification_info")
data class StickyNotificationInfoEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "autoId") var autoId: Long,
    @ColumnInfo(name = "ntId") var nId: String,
    @ColumnInfo(name = "title") var title: String,
    @ColumnInfo(name = "desc") var message: String,
    @ColumnInfo(name = "contentCategory") var contentCategory: String?,
    @ColumnInfo(name = "img_url") var imageUrl: String?,
    @ColumnInfo(name = "link") var localDeepLink: String,
    @ColumnInfo(name = "sentTime") var serverTime: Long,
    @ColumnInfo(name = "time") var time: Long,
    @ColumnInfo(name = "notificationId") var notificationId: Int,
    @ColumnInfo(name = "osCh") var channelName: String?,
    @ColumnInfo(name = "branch_deeplink") var branchDeeplink: String?,
    @ColumnInfo(name = "contentId") var contentId: String?,
) {
    @Ignore
    var source: String = "PUSH"
}
