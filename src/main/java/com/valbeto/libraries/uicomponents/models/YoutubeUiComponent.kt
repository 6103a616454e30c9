/*
 * Serializable YouTube model, chosen by the "youtube" tag, that carries only text; as
 * FallbackComponent it reports intType (11 by default) as layoutType and intSubType as maxWidth.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.uicomponents.FallbackComponent

@Serializable
@SerialName("youtube")
data class YoutubeUiComponent(
    val text: String,
) : FallbackComponent {
    @SerialName("uiComponentIntType")
    val intType: Int = 11
    @SerialName("uiComponentIntSubType")
    val intSubType: Int? = null

    override val layoutType: Int
        get() = intType
    override val maxWidth: Int?
        get() = intSubType

    /**
     * The output names only text and leaves out intType and intSubType.
     */
    override fun toString(): String {
        return "YoutubeUiComponent(text=$text)"
    }
}
