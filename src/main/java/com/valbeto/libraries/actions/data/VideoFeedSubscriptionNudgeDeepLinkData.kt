/*
 * Holds the data for a video-feed subscription nudge deep link, serialized through the
 * plugin-generated kotlinx serializer and paired with a URI template whose placeholders repeat
 * each @SerialName key. A secondary constructor builds the Video-tab case without naming source or
 * contentType.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VideoFeedSubscriptionNudgeDeepLinkData(
    @SerialName("source") val source: String,
    @SerialName("header") val header: String,
    @SerialName("subHeader") val subHeader: String? = null,
    @SerialName("premiumText") val premiumText: String? = null,
    @SerialName("freeText") val freeText: String? = null,
    @SerialName("thumbUrl") val thumbUrl: String? = null,
    @SerialName("contentId") val contentId: String,
    @SerialName("contentType") val contentType: String,
) : TypedSerializerKey<VideoFeedSubscriptionNudgeDeepLinkData>() {
    /**
     * Arguments are passed by position to the primary constructor with source fixed to "Video" and
     * contentType fixed to "Video Tab". For example, header "H" and contentId "42" give source
     * "Video" and contentType "Video Tab".
     */
    constructor(
        header: String,
        subHeader: String?,
        premiumText: String?,
        freeText: String?,
        thumbUrl: String?,
        contentId: String
    ) : this(
        "Video",
        header,
        subHeader,
        premiumText,
        freeText,
        thumbUrl,
        contentId,
        "Video Tab",
    )
    /**
     * The concatenated literals form one template. Source, header, contentId and contentType have
     * no defaults, so decoding needs all four.
     */
    override fun getTypeName(): String =
        "dbapp://videofeed/subscription/nudge/?source={source}&header={header}" +
                "&subHeader={subHeader}&premiumText={premiumText}&freeText={freeText}" +
                "&thumbUrl={thumbUrl}&contentId={contentId}&contentType={contentType}"

    override fun getSerializer(): KSerializer<VideoFeedSubscriptionNudgeDeepLinkData> =
        Companion.serializer()
}
