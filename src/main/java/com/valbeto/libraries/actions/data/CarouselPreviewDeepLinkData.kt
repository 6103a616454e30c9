/*
 * Carries what the carousel media preview under news detail needs: content metadata, the selected
 * slide position and share details. typeName lists every field as a query placeholder in one URI
 * template, and serializer gives the kotlinx serializer for the whole class.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Only source, selectedPosition and share lack defaults; the metadata strings default to null and
 * isInline to true, so callers may leave them out.
 */
@Serializable
data class CarouselPreviewDeepLinkData(
    val source: String,
    val categoryName: String? = null,
    val categoryNameEn: String? = null,
    val contentId: String? = null,
    val contentTitle: String? = null,
    val authorName: String? = null,
    val contentType: String? = null,
    val publishedDateTime: String? = null,
    val isInline: Boolean = true,
    val templateType: String? = null,
    val selectedPosition: Int,
    val share: ShareDeepLinkData,
) : TypedSerializerKey<CarouselPreviewDeepLinkData>() {
    /**
     * Placeholders name properties, and the four share ones reach into the nested object under
     * different query keys, e.g. {share.text} sits under shareText and {share.url} under shareUrl.
     */
    override fun getTypeName(): String
        = "dbapp://newsdetail/carouselmediapreview/?" +
            "source={source}" +
            "&categoryName={categoryName}" +
            "&categoryNameEn={categoryNameEn}" +
            "&contentId={contentId}" +
            "&contentTitle={contentTitle}" +
            "&authorName={authorName}" +
            "&contentType={contentType}" +
            "&publishedDateTime={publishedDateTime}" +
            "&isInline={isInline}" +
            "&templateType={templateType}" +
            "&selectedPosition={selectedPosition}" +
            "&thumbUrl={share.thumbUrl}" +
            "&shareText={share.text}" +
            "&shareUrl={share.url}" +
            "&shareType={share.shareType}"

    /**
     * The generated serializer also encodes the nested share field as part of this class.
     */
    override fun getSerializer(): KSerializer<CarouselPreviewDeepLinkData>
        = serializer()
}
