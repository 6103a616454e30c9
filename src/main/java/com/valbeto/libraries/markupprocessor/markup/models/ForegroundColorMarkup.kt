/*
 * Serializable markup span that sets the text's own HexColor from start to end, using the
 * serialized type name color.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.markup.MarkupItem

@Serializable
@SerialName(ForegroundColorMarkup.TAG)
data class ForegroundColorMarkup(
    override val start: Int,
    override val end: Int,
    val color: HexColor,
) : MarkupItem {

    companion object {
        const val TAG = "color"
    }
}
