/*
 * A serializable fallback component, tagged "instagram", that wraps a single text value with a
 * default type of 10.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.uicomponents.FallbackComponent

@Serializable
@SerialName("instagram")
class InstagramUiComponent(
    val text: String,
    override val uiComponentIntType: Int = 10,
    override val uiComponentIntSubType: Int? = null
) : FallbackComponent {

    override fun toString(): String {
        return "InstagramUiComponent(text=$text)"
    }

    /**
     * Only text decides equality and the hash code; the type fields are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InstagramUiComponent) return false

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

}
