/*
 * Carries deep-link data for the video news detail controller. It has the same fields as the
 * video-feed link but uses a different URI path in its template, and serializer returns the
 * plugin-generated kotlinx serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import app.serialization2.VideoSummaryDeepLinkSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoNewsDetailControllerDeepLinkData(
    @SerialName("source") val source: String,
    @Serializable(with = VideoSummaryDeepLinkSerializer::class)
    @SerialName("videoSummaryDeepLinkData") val videoSummaryDeepLinkData: VideoSummaryDeepLinkData? = null,
    @SerialName("subSource") val subSource: String? = null,
    @SerialName("index") val index: Int? = null,
) : TypedSerializerKey<VideoNewsDetailControllerDeepLinkData>() {
    override fun getTypeName(): String =
        "dbapp://video/newsdetail/controller/?" +
                "source={source}" +
                "&videoSummaryDeepLinkData={videoSummaryDeepLinkData}" +
                "&subSource={subSource}" +
                "&index={index}"

    override fun getSerializer(): KSerializer<VideoNewsDetailControllerDeepLinkData> =
        Companion.serializer()
}
