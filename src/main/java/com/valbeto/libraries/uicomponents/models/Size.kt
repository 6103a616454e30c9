/*
 * Width and height pair read from the "w" and "h" keys, with a derived ratio.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class Size(
    @SerialName("w")
    val width: Int,
    @SerialName("h")
    val height: Int,
) {
    /**
     * Not serialized; computed from width and height at construction, e.g. 1600 by 900 gives about
     * 1.78.
     */
    @Transient
    val aspectRatio: Float = width.toFloat() / height.toFloat()
}
