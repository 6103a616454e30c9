/*
 * A serializable HTML fallback component, tagged "html", that carries markup text and a
 * bridgeSupported flag defaulting to true.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.uicomponents.FallbackComponent

@Serializable
@SerialName("html")
class HtmlUiComponent(
    val text: String,
    val bridgeSupported: Boolean = true,
    override val uiComponentIntType: Int = 1,
    override val uiComponentIntSubType: Int? = null
) : FallbackComponent {

    /**
     * Equality and hashCode use only text and bridgeSupported, so two instances that differ only
     * in uiComponentIntType or uiComponentIntSubType compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HtmlUiComponent) return false

        if (text != other.text) return false
        if (bridgeSupported != other.bridgeSupported) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + (if (bridgeSupported) 1 else 0)
        return result
    }

    /**
     * Like equality, the text form leaves out the type fields.
     */
    override fun toString(): String {
        return "HtmlUiComponent(text=$text, bridgeSupported=$bridgeSupported)"
    }

}
