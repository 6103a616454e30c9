/*
 * Describes a card decoded from JSON. Only id, trackingEvent and layout are required; the two
 * flags default to false and coolOffTime to zero.
 */
package com.valbeto.libraries.velsavex.model

import app.counting.ItemCounter
import kotlinx.serialization.Serializable
import app.selvelio.VelsaVexLayoutSerializer as ItemCounterSerializer

/**
 * layout is read and written by ItemCounterSerializer rather than a generated serializer.
 */
@Serializable
data class VelsaVex(
    val id: Long,
    val trackingEvent: String,
    val dismissOnClick: Boolean = false,
    val isOneTimeCard: Boolean = false,
    val coolOffTime: Long = 0L,
    @Serializable(with = ItemCounterSerializer::class) val layout: ItemCounter,
)
