/*
 * Marks the span from start to end as italic, serialized under the "italic" tag.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.markup.MarkupItem

@Serializable
@SerialName("italic")
data class ItalicMarkup(
    override val start: Int,
    override val end: Int,
) : MarkupItem
