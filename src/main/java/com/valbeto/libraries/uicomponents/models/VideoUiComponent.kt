/*
 * Serializable video model, chosen by the "video" tag, that serves MediaComponent from its own
 * fields: title returns caption, subtitle returns smallThumbUrl, layoutType returns intType (8 by
 * default) and maxWidth returns intSubType.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.uicomponents.MediaComponent

@Serializable
@SerialName("video")
data class VideoUiComponent(
    override val url: String,
    val thumbUrl: String? = null,
    override val size: Size? = null,
    @SerialName("text")
    val caption: String? = null,
    var duration: Long? = null
): MediaComponent {
    @SerialName("uiComponentIntType")
    val intType: Int = 8
    @SerialName("uiComponentIntSubType")
    var intSubType: Int? = null
    var smallThumbUrl: String? = null

    override val title: String?
        get() = caption
    override val subtitle: String?
        get() = smallThumbUrl
    override val layoutType: Int
        get() = intType
    override val maxWidth: Int?
        get() = intSubType

    /**
     * Stores the given value in smallThumbUrl, so it shows up as subtitle, while the url property
     * stays as it was.
     */
    override fun setUrl(url: String?) {
        smallThumbUrl = url
    }
}
