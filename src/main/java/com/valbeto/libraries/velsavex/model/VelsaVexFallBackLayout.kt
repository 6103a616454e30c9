/*
 * Describes a card layout decoded from JSON where only img is required; title, subtitle, cta and
 * action default to null, and skip defaults to false.
 */
package com.valbeto.libraries.velsavex.model

import kotlinx.serialization.Serializable
import app.selvelio.VelsaVexActionSerializer as CardActionSerializer
import app.util.CardAction

/**
 * action is converted by CardActionSerializer, and a null action skips that conversion.
 */
@Serializable
data class VelsaVexFallBackLayout(
    val skip: Boolean = false,
    val img: ImageData,
    val title: String? = null,
    val subtitle: String? = null,
    val cta: String? = null,
    @Serializable(with = CardActionSerializer::class) val action: CardAction? = null,
)
