/*
 * Serializable bottom-sheet card with an id, a tracking event, whether a click dismisses it, and a
 * layout.
 */
package com.valbeto.libraries.bottomsheetdelegate

import app.selvelio.VelsaVexLayoutSerializer
import app.counting.ItemCounter
import kotlinx.serialization.Serializable

/**
 * The layout goes through VelsaVexLayoutSerializer, and a missing dismissOnClick decodes as
 * false.
 */
@Serializable
data class GenericBottomSheetCard(
    val id: String,
    val trackingEvent: String,
    val dismissOnClick: Boolean = false,
    @Serializable(with = VelsaVexLayoutSerializer::class) val layout: ItemCounter
)
