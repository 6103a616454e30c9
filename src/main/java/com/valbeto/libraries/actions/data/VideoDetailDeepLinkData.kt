/*
 * Describes a video-detail deep link with a required source plus optional summary, position and
 * widget fields. It is serialized with kotlinx and keyed by a dbapp URI template through
 * TypedSerializerKey.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import app.serialization2.VideoSummaryDeepLinkSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class VideoDetailDeepLinkData(
    val source: String,
    @Serializable(with = VideoSummaryDeepLinkSerializer::class)
    val videoSummaryDeepLinkData: VideoSummaryDeepLinkData? = null,
    val subSource: String? = null,
    val index: Int? = null,
    val isInline: Boolean = true,
    val widgetId: Long? = null,
    val widgetIndex: Int? = null
):TypedSerializerKey<VideoDetailDeepLinkData>() {
    override fun getTypeName(): String = "dbapp://videodetail/" +
        "?source={source}" +
        "&videoSummaryDeepLinkData={videoSummaryDeepLinkData}" +
        "&subSource={subSource}" +
        "&index={index}" +
        "&isInline={isInline}" +
        "&widgetId={widgetId}" +
        "&widgetIndex={widgetIndex}"

    override fun getSerializer(): KSerializer<VideoDetailDeepLinkData> = serializer()
}
