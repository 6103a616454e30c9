/*
 * Range-only markup with no SerialName, so kotlinx serialization names it by its fully qualified
 * class name.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import app.markup.MarkupItem
import kotlinx.serialization.Serializable

@Serializable
data class UnknownMarkup(
    override val start: Int,
    override val end: Int,
) : MarkupItem
