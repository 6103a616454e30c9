/*
 * Serializable holder for an optional title and cta, both null when absent from input.
 */
package com.valbeto.libraries.velsavex.viewholder

import kotlinx.serialization.Serializable

@Serializable
data class ActionProp(
    val title: String? = null,
    val cta: String? = null
)
