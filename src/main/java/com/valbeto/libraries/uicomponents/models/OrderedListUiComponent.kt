/*
 * Serializable ordered-list model tagged "ol" that exposes its paragraph items as the component's
 * paragraphs and precomputes the digit width of the largest item number.
 */
package com.valbeto.libraries.uicomponents.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.uicomponents.ParagraphComponent

// Only the items take part in equals, hashCode and toString; the rest are serialized body properties.
@Serializable
@SerialName("ol")
data class OrderedListUiComponent(
    private val items: List<ParagraphUiComponent>,
) : ParagraphComponent {
    override val uiComponentIntType: Int = 5
    override val uiComponentIntSubType: Int? = null
    /**
     * Character count of the item count: 12 items give 2, and an empty list gives 1 because "0"
     * has one digit.
     */
    val maxNumberLength: Int = items.size.toString().length

    override val paragraphs: List<ParagraphUiComponent>
        get() = items
}
