/*
 * Holds a sticky notification's fields as decoded from JSON, mapping short server keys to readable
 * property names. As a plain class, it supplies its own text form, equality and hash, so two
 * instances with the same field values compare equal and hash alike.
 */
package com.valbeto.notification.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * localDeepLink has no default value, so every constructor call must pass it, though null is
 * allowed.
 */
@Serializable
class StickyNotificationInfoDTO(
    @SerialName("ntid")
    var notificationId: String = "",
    @SerialName("title")
    var title: String = "",
    @SerialName("desc")
    var message: String = "",
    @SerialName("contentCategory")
    var contentCategory: String? = null,
    @SerialName("img")
    var imageUrl: String = "",
    @SerialName("link")
    var localDeepLink: JsonObject?,
    @SerialName("sentTime")
    var serverTime: Long = 0L,
    @SerialName("osCh")
    var channelName: String? = null
) {
    override fun toString(): String {
        // Uses nId as the label for notificationId.
        return "StickyNotificationInfoDTO(nId=$notificationId, title=$title, message=$message" +
                ", contentCategory=$contentCategory, imageUrl=$imageUrl, localDeepLink=$localDeepLink" +
                ", serverTime=$serverTime, channelName=$channelName)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StickyNotificationInfoDTO) return false
        if (notificationId != other.notificationId) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (contentCategory != other.contentCategory) return false
        if (imageUrl != other.imageUrl) return false
        // JsonObject compares by its key-value contents, so deep links with the same entries
        // match.
        if (localDeepLink != other.localDeepLink) return false
        if (serverTime != other.serverTime) return false
        if (channelName != other.channelName) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines every field that equals checks by the usual multiply-by-31 rule, using 0 for
        // null fields, so equal objects always hash alike.
        var result = notificationId.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (contentCategory?.hashCode() ?: 0)
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + (localDeepLink?.hashCode() ?: 0)
        result = 31 * result + serverTime.hashCode()
        result = 31 * result + (channelName?.hashCode() ?: 0)
        return result
    }
}
