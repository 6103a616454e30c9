package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * source, imageUrl and share have no defaults, so decoding fails without them. isInline falls back
 * to true and every other field to null.
 */
@Serializable
data class MediaPreviewImageDeepLinkData(
    val source: String,
    val caption: String? = null,
    val imageUrl: String,
    val categoryName: String? = null,
    val categoryNameEn: String? = null,
    val contentId: String? = null,
    val contentTitle: String? = null,
    val authorName: String? = null,
    val contentType: String? = null,
    val publishedDateTime: String? = null,
    val share: ShareDeepLinkData,
    val isInline: Boolean = true,
    val templateType: String? = null,
) : TypedSerializerKey<MediaPreviewImageDeepLinkData>() {
    override fun getSerializer(): KSerializer<MediaPreviewImageDeepLinkData> = serializer()

    override fun getTypeName(): String {
        // Query keys copy property names, except the share fields, which are flattened to
        // thumbUrl, shareText, shareUrl and shareType. A renamed property needs its placeholder
        // renamed too.
        return "dbapp://mediapreview/image?" +
            "source={source}" +
            "&caption={caption}" +
            "&imageUrl={imageUrl}" +
            "&categoryName={categoryName}" +
            "&categoryNameEn={categoryNameEn}" +
            "&contentId={contentId}" +
            "&contentTitle={contentTitle}" +
            "&authorName={authorName}" +
            "&contentType={contentType}" +
            "&publishedDateTime={publishedDateTime}" +
            "&thumbUrl={share.thumbUrl}" +
            "&shareText={share.text}" +
            "&shareUrl={share.url}" +
            "&shareType={share.shareType}" +
            "&isInline={isInline}" +
            "&templateType={templateType}"
    }
}
