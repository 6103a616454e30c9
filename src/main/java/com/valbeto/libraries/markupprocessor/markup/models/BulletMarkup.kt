/*
 * Serializable bullet markup over start to end. Gap width, bullet colour and radius default to 20,
 * black and 6 when omitted.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.markup.MarkupItem

@Serializable
@SerialName(BulletMarkup.TAG)
data class BulletMarkup(
    override val start: Int,
    override val end: Int,
    val gapWidth: Int = 20,
    val color: HexColor = HexColor("#000000"),
    val bulletRadius: Int = 6
) : MarkupItem {

    /**
     * Shorthand that starts at 0 and repeats the gap and radius defaults, so only end and colour
     * vary.
     */
    constructor(end: Int, color: HexColor) : this(
        start = 0,
        end = end,
        gapWidth = 20,
        color = color,
        bulletRadius = 6,
    )

    companion object {
        const val TAG = "bullet"
    }
}
