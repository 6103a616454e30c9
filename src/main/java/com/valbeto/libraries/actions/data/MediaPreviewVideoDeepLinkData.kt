/*
 * Describes the payload of a video media-preview deep link as a serializable data class. Through
 * its TypedSerializerKey supertype it supplies its own serializer and a dbapp URI template whose
 * brace placeholders name its properties, including nested ones such as share.thumbUrl.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.Serializable

/**
 * Decoding needs source, videoUrl and share, since they have no defaults. isInline falls back to
 * true and every other field to null. thumbUrl in the template comes from share, while
 * videoThumbUrl comes from this class's own field.
 */
@Serializable
data class MediaPreviewVideoDeepLinkData(
    val source: String,
    val caption: String? = null,
    val videoUrl: String,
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
    val videoLength: Long? = null,
    val videoTitle: String? = null,
    val subSource: String? = null,
    val modifiedTime: String? = null,
    val videoThumbUrl: String? = null,
) : TypedSerializerKey<MediaPreviewVideoDeepLinkData>() {
    /**
     * The unqualified serializer() resolves to the companion's plugin-generated serializer for
     * this class, so the key always encodes with this class's own format.
     */
    override fun getSerializer() = serializer()

    // Deep link template; placeholders are filled from the fields above
    override fun getTypeName(): String
        = "dbapp://mediapreview/video?" +
            "source={source}&" +
            "caption={caption}&" +
            "videoUrl={videoUrl}&" +
            "categoryName={categoryName}&" +
            "categoryNameEn={categoryNameEn}&" +
            "contentId={contentId}&" +
            "contentTitle={contentTitle}&" +
            "authorName={authorName}&" +
            "contentType={contentType}&" +
            "publishedDateTime={publishedDateTime}&" +
            "thumbUrl={share.thumbUrl}&" +
            "shareText={share.text}&" +
            "shareUrl={share.url}&" +
            "shareType={share.shareType}&" +
            "isInline={isInline}&" +
            "templateType={templateType}&" +
            "videoLength={videoLength}&" +
            "videoTitle={videoTitle}&" +
            "subSource={subSource}&" +
            "modifiedTime={modifiedTime}&" +
            "videoThumbUrl={videoThumbUrl}"
}
