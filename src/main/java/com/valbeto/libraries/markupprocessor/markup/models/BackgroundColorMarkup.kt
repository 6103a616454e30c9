/*
 * Serializable markup span that paints a HexColor behind the text from start to end. Its
 * serialized type name is bgColor.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.markup.MarkupItem

@Serializable
@SerialName(BackgroundColorMarkup.TAG)
data class BackgroundColorMarkup(
    override val start: Int,
    override val end: Int,
    val color: HexColor,
) : MarkupItem {

    companion object {
        const val TAG = "bgColor"
    }
}
