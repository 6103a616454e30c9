/*
 * Describes a rounded background over the start–end range, read from serialized data tagged
 * roundGradientBgColor; only backgroundColorStart and radius are required, and the other fields
 * take their defaults when absent.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import app.markup.MarkupItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("roundGradientBgColor")
data class RoundedWithGradientMarkup(
    override val start: Int,
    override val end: Int,
    val backgroundColorStart: HexColor,
    val backgroundColorEnd: HexColor? = null,
    val textColor: HexColor? = null,
    val padding: Int = 0,
    val radius: Float,
    val fontAdditionalSpacing: Float = 0f
    ) : MarkupItem {

    /** Shorthand that sets start to 0: the rounded background runs from the text's beginning up to end */
    constructor(end: Int, backgroundColorStart: HexColor, backgroundColorEnd: HexColor?, padding: Int, radius: Float) :
        this(0, end, backgroundColorStart, backgroundColorEnd, null, padding, radius)
}
