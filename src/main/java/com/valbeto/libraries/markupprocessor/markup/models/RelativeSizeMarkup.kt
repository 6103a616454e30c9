/*
 * Scales text size over start to end by proportion, which must be present when decoding, so the
 * 0.1 default only applies when built in code.
 */
package com.valbeto.libraries.markupprocessor.markup.models

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable
import app.markup.MarkupItem

@Serializable
data class RelativeSizeMarkup(
    override val start: Int,
    override val end: Int,
    @Required val proportion: Float = 0.1f,
) : MarkupItem
