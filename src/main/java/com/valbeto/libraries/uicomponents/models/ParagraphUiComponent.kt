/*
 * Serializable plain-paragraph model tagged "paragraph": text plus optional markups, with
 * component type 2.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.markup.MarkupItem
import app.markup.MarkupType
import app.uicomponents.ContentComponent

// Only text and markups take part in equals, hashCode and toString.
@Serializable
@SerialName("paragraph")
data class ParagraphUiComponent(
    val text: String,
    val markups: List<@Serializable(with = MarkupType::class) MarkupItem> = emptyList(),
) : ContentComponent {
    override val uiComponentIntType: Int = 2
    /**
     * The subtype starts null and can be reassigned after construction, because it is a var.
     */
    override var uiComponentIntSubType: Int? = null
}
