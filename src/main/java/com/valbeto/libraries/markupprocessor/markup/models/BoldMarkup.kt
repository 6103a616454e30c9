/*
 * Serializable markup span marking start to end as bold. It carries no style values beyond its
 * range.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.markup.MarkupItem

@Serializable
@SerialName(BoldMarkup.TAG)
data class BoldMarkup(
    override val start: Int,
    override val end: Int
) : MarkupItem {
    companion object {
        const val TAG = "bold"
    }
}
