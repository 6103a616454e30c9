/*
 * Describes a video-feed deep link as a kotlinx-serializable value whose @SerialName keys match
 * the placeholders of the URI template from typeName, with serializer returning the
 * plugin-generated serializer.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import app.serialization2.VideoSummaryDeepLinkSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoFeedDeepLinkData(
    @SerialName("source") val source: String,
    @Serializable(with = VideoSummaryDeepLinkSerializer::class)
    @SerialName("videoSummaryDeepLinkData") val videoSummaryDeepLinkData: VideoSummaryDeepLinkData? = null,
    @SerialName("subSource") val subSource: String? = null,
    @SerialName("index") val index: Int?= null,
) : TypedSerializerKey<VideoFeedDeepLinkData>() {
    /**
     * Every field except source has a default, so source is the only key that must be present when
     * decoding.
     */
    override fun getTypeName(): String =
        "dbapp://videofeed/?source={source}&videoSummaryDeepLinkData={videoSummaryDeepLinkData}&subSource={subSource}&index={index}"

    override fun getSerializer(): KSerializer<VideoFeedDeepLinkData> =
        Companion.serializer()
}
