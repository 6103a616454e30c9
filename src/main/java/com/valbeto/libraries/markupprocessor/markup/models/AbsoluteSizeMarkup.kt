/*
 * Serializable markup span that fixes the text size over start to end, serialized under the name
 * absoluteTextSize.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.markup.MarkupItem

@Serializable
@SerialName(AbsoluteSizeMarkup.TAG)
data class AbsoluteSizeMarkup(
    override val start: Int,
    override val end: Int,
    val textSize: Int,
) : MarkupItem {

    /**
     * Shorthand that sets start to 0, so the span always runs from the text's beginning up to end.
     */
    constructor(end: Int, textSize: Int) : this(0, end, textSize)

    companion object {
        const val TAG = "absoluteTextSize"
    }
}
