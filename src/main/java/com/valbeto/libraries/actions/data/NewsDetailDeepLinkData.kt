/*
 * Holds the arguments for opening a news story's detail screen through a deep link. The class
 * supplies both its kotlinx serializer and a URI template whose brace placeholders are named after
 * its fields. Only storyId and source are required.
 */
package com.valbeto.libraries.actions.data

import app.serialization2.TypedSerializerKey as DeepLinkData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The plugin-generated serializer treats storyId and source as mandatory, so decoding fails when
 * either is missing. Other fields fall back to their defaults: isVideoSummaryEnabled true,
 * articleDepth 1, and the rest null.
 */
@Serializable
data class NewsDetailDeepLinkData(
    val storyId: String,
    val catId: String? = null,
    val catDisplayName: String? = null,
    val catEnName: String? = null,
    val catImg: String? = null,
    val title: String? = null,
    val imageURL: String? = null,
    val sourceURL: String? = null,
    val isVideoSummaryEnabled: Boolean = true,
    val source: String,
    val authorName: String? = null,
    val publishedDateTime: String? = null,
    val feedViewType: String? = null,
    val articleDepth: Int = 1,
    val index: Int? = null,
    val sourceId: Long? = null,
    val subSource: String? = null,
    val templateID: String? = null,
) : DeepLinkData<NewsDetailDeepLinkData>() {

    /**
     * Returns the generated companion serializer, so code typed against DeepLinkData can encode or
     * decode this concrete class.
     */
    override fun getSerializer(): KSerializer<NewsDetailDeepLinkData> = Companion.serializer()

    // Deep link template; placeholders are filled from the matching fields.
    override fun getTypeName(): String =
        "dbapp://newsfeed/detail/{storyId}?catId={catId}&catDisplayName={catDisplayName}&catEnName={catEnName}&catImg={catImg}&title={title}" +
            "&imageURL={imageURL}&sourceURL={sourceURL}&isVideoSummaryEnabled={isVideoSummaryEnabled}&source={source}&subSource={subSource}" +
            "&authorName={authorName}&publishedDateTime={publishedDateTime}&feedViewType={feedViewType}&articleDepth={articleDepth}" +
            "&index={index}&sourceId={sourceId}&subSource={subSource}&templateID={templateID}"
}
