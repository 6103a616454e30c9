/*
 * A serializable image media component, tagged "image", that holds a URL, an optional size and
 * caption text, and a mutable small-thumbnail URL. setUrl writes the thumbnail URL and getSubtitle
 * reads it back.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.uicomponents.MediaComponent

@Serializable
@SerialName("image")
class ImageUiComponent(
    override val url: String,
    override val size: Size? = null,
    override val text: String? = null,
    override val uiComponentIntType: Int = 7,
    override val uiComponentIntSubType: Int? = null,
    var smallThumbUrl: String? = null
) : MediaComponent {

    /**
     * Returns the thumbnail URL, which is null unless it was given at construction or set through
     * setUrl.
     */
    override val subtitle: String? get() {
        return smallThumbUrl
    }

    // Stores the small thumbnail URL, not the main image URL.
    override fun setUrl(url: String?) {
        smallThumbUrl = url
    }

    /**
     * smallThumbUrl is left out of equality and hashing, so calling setUrl never changes either.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageUiComponent) return false

        if (url != other.url) return false
        if (size != other.size) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The text form labels text as caption.
        return "ImageUiComponent(url=$url, size=$size, caption=$text)"
    }

}
