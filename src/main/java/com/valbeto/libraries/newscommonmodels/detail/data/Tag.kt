/*
 * Serializable tag with text, a required start background colour and an end colour that defaults
 * to null.
 */
package com.valbeto.libraries.newscommonmodels.detail.data

import com.valbeto.libraries.markupprocessor.markup.models.HexColor
import kotlinx.serialization.Serializable

@Serializable
data class Tag(
    val text: String,
    val bgColorStart: HexColor,
    val bgColorEnd: HexColor? = null
)
