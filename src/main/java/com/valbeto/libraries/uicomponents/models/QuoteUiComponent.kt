/*
 * Serializable quote model with the same fields and component type as a paragraph, told apart only
 * by its subtype.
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
data class QuoteUiComponent(
    val text: String,
    val markups: List<@Serializable(with = MarkupType::class) MarkupItem> = emptyList(),
) : ContentComponent {
    override val uiComponentIntType: Int = 2
    /**
     * A fixed non-null subtype, unlike ParagraphUiComponent's null default, marks this component
     * as a quote.
     */
    override val uiComponentIntSubType: Int = 20001
}
