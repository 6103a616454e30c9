package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class MediaPreviewSubscriptionNudgeDeepLinkData(
    @Required val source: String = "Video",
    val header: String,
    val subHeader: String? = null,
    val premiumText: String? = null,
    val freeText: String? = null,
    val thumbUrl: String? = null,
    val contentId: String,
    val contentType: String,
) : TypedSerializerKey<MediaPreviewSubscriptionNudgeDeepLinkData>() {
    /**
     * The media-preview video's form: the prompt's texts, the thumbnail and the content id by
     * position, the source by name; the content is a video.
     */
    constructor(
        header: String,
        subHeader: String?,
        premiumText: String?,
        freeText: String?,
        thumbUrl: String?,
        contentId: String,
        source: String,
    ) : this(source, header, subHeader, premiumText, freeText, thumbUrl, contentId, "Video")

    override fun getSerializer(): KSerializer<MediaPreviewSubscriptionNudgeDeepLinkData> = serializer()

    override fun getTypeName(): String {
        // thumbUrl is a top-level property here, not read from a nested share object.
        return "dbapp://mediapreview/subscription/nudge/?" +
            "source={source}" +
            "&header={header}" +
            "&subHeader={subHeader}" +
            "&premiumText={premiumText}" +
            "&freeText={freeText}" +
            "&thumbUrl={thumbUrl}" +
            "&contentId={contentId}" +
            "&contentType={contentType}"
    }
}
