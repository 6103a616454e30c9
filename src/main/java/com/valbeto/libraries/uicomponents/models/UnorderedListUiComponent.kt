/*
 * Unordered-list model decoded under the "ul" discriminator, whose paragraph items are exposed
 * through ParagraphComponent.
 */
package com.valbeto.libraries.uicomponents.models

import app.uicomponents.ParagraphComponent
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("ul")
data class UnorderedListUiComponent(
    val items: MutableList<ParagraphUiComponent>,
) : ParagraphComponent {
    // Default layout type id of unordered list components.
    override val uiComponentIntType: Int = 6
    /**
     * Null by default and returned as maxWidth.
     */
    override val uiComponentIntSubType: Int? = null

    override val layoutType: Int
        get() = uiComponentIntType

    override val maxWidth: Int?
        get() = uiComponentIntSubType

    /**
     * Returns the items list itself, so later changes to items show through paragraphs.
     */
    override val paragraphs: List<ParagraphUiComponent>
        get() = items
}
